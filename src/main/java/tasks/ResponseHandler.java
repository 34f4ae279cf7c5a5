package tasks;

import app.briritia.briritia.app.model.gson.startup.Startup;
import app.cachehelper.CacheHelper;
import filters.BrandFilterHost;
import app.ui.CountryChooserDialog;
import app.ui.NavigationHelper;
import app.ui.SplashFragment;
import app.ui.StartupStep;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

/**
 * Callback of the startup screen's requests; kind 4 is the startup configuration (GET startup,
 * SplashFragment.loadStartupData), the only kind the code creates.
 *
 * A startup configuration that arrives is stored the way com.bumptech.glide.f_2 reads it back
 * (STARTUP_SETTINGS and its parts). When the shop still has to be chosen (the country picker),
 * only this request ran: the country chooser opens, and its choice loads the startup data again.
 * Otherwise the fonts of its layout are loaded when the screen has not started them yet, and the
 * startup task is marked done. A reply refusing a preview shop id that was entered (the splash
 * opened with the shop id picker) opens the shop id dialog again with its error; any other refusal,
 * a reply without a configuration or a failed request shows the loading error dialog. A cancelled
 * call changes nothing.
 */
public final class ResponseHandler implements ApiCallback {

    public final int kind;
    public final Object owner;

    public ResponseHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        SplashFragment fragment = (SplashFragment) owner;
        if (call.isCanceled()) {
            return;
        }
        if (response.isSuccessful() && response.body != null) {
            Startup startup = (Startup) response.body;
            CacheHelper.getInstance();
            CacheHelper.putObject("STARTUP_SETTINGS", startup);
            CacheHelper.putArrayList("STARTUP_MENU", startup.getMenu());
            CacheHelper.putArrayList("STARTUP_TABBAR", startup.getNavigation().getTabBarItems());
            CacheHelper.putArrayList("STARTUP_CATEGORIES", startup.getCategories());
            CacheHelper.putArrayList("STARTUP_BRANDS", startup.getBrands());
            CacheHelper.putArrayList("STARTUP_COUNTRIES", startup.getCountries());
            CacheHelper.putObject("STARTUP_HOMELAYOUT", startup.getHome());
            CacheHelper.putObject("STARTUP_HEADERS", startup.getHeaderStyles());
            if (SplashFragment.isShopIdPickerNeeded()) {
                showCountryChooser(fragment);
                return;
            }
            // Fonts already requested from the cached layout keep their requests.
            if (fragment.fontRequests == null || fragment.fontRequests.isEmpty()) {
                fragment.loadFonts(true);
            }
            fragment.startupTaskStatus.put(StartupStep.LOAD_STARTUP_DATA, true);
            fragment.checkStartupComplete();
        } else if (!response.isSuccessful() && fragment.shopIdPickerEnabled && !fragment.forceReloadApp) {
            fragment.dismissDialogs();
            fragment.showShopIdValidationDialog(true);
        } else {
            SplashFragment.showLoadingErrorDialog(fragment);
        }
    }

    /** Opens the country chooser over the splash, as the app password and shop id dialogs open. */
    private static void showCountryChooser(SplashFragment fragment) {
        fragment.dismissDialogs();
        fragment.pickerFragment = new CountryChooserDialog();
        fragment.pickerFragment.parentHost = new BrandFilterHost(19, fragment);
        fragment.pickerFragment.setCancelable(false);
        androidx.fragment.app.r0_2 fragmentManager = fragment.F();
        androidx.fragment.app.a_2 transaction =
                NavigationHelper.beginTransaction(fragmentManager, fragmentManager);
        transaction.f(0, fragment.pickerFragment, CountryChooserDialog.class.getSimpleName(), 1);
        transaction.e(true);
    }

    @Override
    public final void onFailure(ApiCall call, Throwable throwable) {
        SplashFragment fragment = (SplashFragment) owner;
        if (call.isCanceled()) {
            return;
        }
        SplashFragment.showLoadingErrorDialog(fragment);
    }
}
