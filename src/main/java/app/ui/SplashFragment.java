/*
 * Runs the startup screen. It shows a splash image or a progress bar, fetches remote configuration
 * and the startup API data, optionally loads three font levels, and hands off to the activity once
 * every tracked step has finished. Progress is kept in two status maps, startupTaskStatus and
 * fontLoadStatus: each step is put as false when it starts, and checkStartupComplete returns early
 * while any entry is false. After that it shows, in order of priority, the app-access password
 * dialog or an update warning, or it calls MainActivity.onSplashFinished. The host must be a
 * MainActivity that implements StartupCallback; the callback is set in T and cleared at the end of
 * Y.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import alerts.DialogFactory;
import app.core.AppConfigHelper;
import c3.StartupCallback;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.ImageResizing;
import app.briritia.briritia.app.model.gson.startup.BottomBarStyle;
import app.briritia.briritia.app.model.gson.startup.OpeningPageType;
import app.briritia.briritia.app.model.gson.startup.Startup;
import app.briritia.briritia.app.model.gson.startup.SystemTrayColor;
import app.briritia.briritia.app.model.gson.startup.UpdateWarning;
import bars.SystemBars;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import callbacks.FontCallbackAdapter;
import app.checkout.Logger2;
import app.checkout.GuestCheckoutStore;
import app.data.AppUtils;
import app.data.ShopIdCallback;
import callback.CallbackHolder;
import e.BaseDialog;
import fetch.FetchSettings;
import fontprovider.FontRequester;
import fontprovider.HandlerBackedExecutor;
import fonts.FontLoader;
import fonts.FontResultCallback;
import fonts.FontLevel;
import fonts.FontWeight;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import launch.LaunchRunnable;
import loaders.SplashImageListener;
import network.ApiCall;
import remote.RemoteConfigClient;
import app.cachehelper.CacheHelper;
import tasks.ExecutorListener;
import o6.ActivityLifecycleHolder;
import com.google.android.gms.tasks.TaskExecutors;
import completion.DynamicLinkCallback;
import tasks.PendingTask;
import tasks.ResponseHandler;
import progress.ProgressIndicator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import util.AsyncCalls;
import f6.UrlUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public class SplashFragment extends androidx.fragment.app.u_2
{
    /**
     * Set in T and cleared at the end of Y. V, Y and checkStartupComplete cast it to MainActivity,
     * so a host that implements StartupCallback without being a MainActivity fails at those casts.
     */
    public StartupCallback startupCallback;
    public ConstraintLayout rootLayout;
    public ImageView splashImage;
    public ProgressIndicator progressBar;

    /**
     * dismissDialogs closes each of these that is non-null. Dialog fragments go through t0(false,
     * false), and plain dialogs are dismissed only while they are showing.
     */
    public SplashPasswordFragment appAccessDialogFragment = null;
    public CountryChooserDialog pickerFragment = null;
    public ShopIdDialogFragment shopIdValidationFragment = null;
    public BaseDialog errorDialog = null;
    public BaseDialog updateWarningDialog = null;

    /**
     * Read in U from the saved state or from the arguments. Together they decide in b0 whether the
     * shop-id dialog is shown or startup data is loaded.
     */
    public boolean shopIdPickerEnabled = false;
    public boolean forceReloadApp = false;

    /**
     * Set in b0 from whether the cached startup layout has a font, and saved in c0. When it is
     * true and no reload is forced, loadStartupData starts loading fonts alongside the remote
     * config fetch.
     */
    public boolean fontNameCached = false;

    /**
     * Set only just before the hand-off to the activity. It is read only in the Crashlytics
     * message recorded when the callback has already been cleared.
     */
    public boolean appLaunched = false;

    /**
     * Created fresh in V. checkStartupComplete continues only when every value in both maps is
     * true, so an empty fontLoadStatus, as when loadFonts never ran, does not hold up startup.
     */
    public RequestParamMap startupTaskStatus;
    public RequestParamMap fontLoadStatus;
    /**
     * Raw list of FontLoader objects, one per font level started. cancelPendingRequests and
     * loadFonts empty it and set it to null, and startFontRequest creates it again when needed.
     */
    public ArrayList fontRequests;
    public ApiCall versionCheckCall;

    /**
     * Both flags go into the bundle under the same keys that U reads back when there is no saved
     * state, so renaming a key here means renaming it there too.
     */
    public static SplashFragment newInstance(boolean shopIdPickerEnabled, boolean forceReloadApp)
    {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle();
        args.putBoolean("isShopIdPickerEnabled", shopIdPickerEnabled);
        args.putBoolean("isForceReloadApp", forceReloadApp);
        fragment.o0(args);
        return fragment;
    }

    public static boolean isShopIdPickerNeeded()
    {
        boolean isFeaturePresent = NavigationHelper.isCountryPickerEnabled()
                || NavigationHelper.isLanguagePickerEnabled()
                || NavigationHelper.isCurrencyPickerEnabled();

        // This is true only when at least one picker feature is enabled and no shop id is stored
        // under selected_country_shop_id. Once an id is stored, the picker is skipped even with
        // the features enabled.
        return  isFeaturePresent &&
                GuestCheckoutStore.readString("selected_country_shop_id", null) == null;
    }

    public static void showLoadingErrorDialog(SplashFragment fragment)
    {
        // It dismisses every dialog and cancels the startup call and font loaders first, so none
        // of the earlier work outlives the error being shown.
        fragment.dismissDialogs();
        fragment.cancelPendingRequests();

        // The title, the message and every button label go through e_2.g with the startup texts,
        // with O of the same resource id as the last argument.
        String title = com.bumptech.glide.e_2.g(R.string.error_loading_data_title,
                com.bumptech.glide.f_2.C().getTexts(),
                fragment.O(R.string.error_loading_data_title));
        String message = com.bumptech.glide.e_2.g(R.string.error_loading_data_text,
                com.bumptech.glide.f_2.C().getTexts(),
                fragment.O(R.string.error_loading_data_text));

        // A new dialog is built only when none is showing, so repeated failures do not stack error
        // dialogs on top of each other.
        if(fragment.errorDialog == null || !fragment.errorDialog.isShowing())
        {
            Uri websiteUri = UrlUtils.toUri(com.bumptech.glide.f_2.C().getGeneral().getWebsiteUrl());
            // When UrlUtils.toUri returns a Uri, a third button is wired to DialogClickListener
            // with that Uri; otherwise only close and retry remain. Each
            // UpdateWarningClickListener code in this class is used once: 5 to 8 here and 0 to 4
            // for the update warnings.
            if(websiteUri != null)
            {
                fragment.errorDialog = DialogFactory.createThreeButtonDialog(
                        fragment.G(),
                        title,
                        message,
                        com.bumptech.glide.e_2.g(R.string.alert_dialog_go_to_website,
                                com.bumptech.glide.f_2.C().getTexts(),
                                fragment.O(R.string.alert_dialog_go_to_website)),
                        new DialogClickListener(fragment, 0, websiteUri),
                        com.bumptech.glide.e_2.g(R.string.alert_dialog_close,
                                com.bumptech.glide.f_2.C().getTexts(),
                                fragment.O(R.string.alert_dialog_close)),
                        new UpdateWarningClickListener(fragment, 5),
                        com.bumptech.glide.e_2.g(R.string.alert_dialog_retry,
                                com.bumptech.glide.f_2.C().getTexts(),
                                fragment.O(R.string.alert_dialog_retry)),
                        new UpdateWarningClickListener(fragment, 6));
            }
            else
            {
                fragment.errorDialog = DialogFactory.createTwoButtonDialog(
                        fragment.G(),
                        title,
                        message,
                        com.bumptech.glide.e_2.g(R.string.alert_dialog_close,
                                com.bumptech.glide.f_2.C().getTexts(),
                                fragment.O(R.string.alert_dialog_close)),
                        new UpdateWarningClickListener(fragment, 7),
                        com.bumptech.glide.e_2.g(R.string.alert_dialog_retry,
                                com.bumptech.glide.f_2.C().getTexts(),
                                fragment.O(R.string.alert_dialog_retry)),
                        new UpdateWarningClickListener(fragment, 8));
            }
            fragment.errorDialog.show();
        }
    }

    public final void dismissDialogs()
    {
        // This undoes the loading state whenever the progress bar is not GONE, bringing the splash
        // image back before the dialogs are closed.
        if(progressBar != null && progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
            splashImage.setVisibility(View.VISIBLE);
        }

        if(appAccessDialogFragment != null)
            appAccessDialogFragment.t0(false, false);

        if(pickerFragment != null)
            pickerFragment.t0(false, false);

        if(shopIdValidationFragment != null)
            shopIdValidationFragment.t0(false, false);

        if(errorDialog != null && errorDialog.isShowing())
            errorDialog.dismiss();

        if(updateWarningDialog != null && updateWarningDialog.isShowing())
            updateWarningDialog.dismiss();
    }

    public final void showShopIdValidationDialog(boolean showError)
    {
        // A new fragment is built on every call and replaces the stored reference. showError
        // travels as isShopIdValidationFailed, and ShopIdCallback(13, this) links the fragment
        // back to this one.
        shopIdValidationFragment = new ShopIdDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("isShopIdValidationFailed", showError);
        shopIdValidationFragment.o0(args);
        shopIdValidationFragment.host = new ShopIdCallback(13, this);
        // Cancelling is blocked on the fragment and also on its Dialog when one already exists;
        // the null check covers the case where getDialog has none yet.
        shopIdValidationFragment.setCancelable(false);
        Dialog dialog = shopIdValidationFragment.getDialog();
        if(dialog != null)
            dialog.setCancelable(false);
        androidx.fragment.app.r0_2 fragmentManager = F();
        androidx.fragment.app.a_2 transaction =
                NavigationHelper.beginTransaction(fragmentManager, fragmentManager);
        // The dialog is added through the manager from F(), tagged with its simple class name.
        transaction.f(0, shopIdValidationFragment, ShopIdDialogFragment.class.getSimpleName(), 1);
        transaction.e(true);
    }

    /**
     * The host from E() must implement StartupCallback. A failed cast is logged to Crashlytics and
     * rethrown with the host's name. The later cast means the host must in fact be a MainActivity.
     */
    @Override
    public final void T(Context context)
    {
        super.T(context);
        try {
            startupCallback = (StartupCallback) E();
            if (startupCallback != null)
            {
                Activity activity = (MainActivity) startupCallback;
                // These are the bar settings used before any startup data is read. The light
                // status bar needs API 23, and a custom navigation-bar colour needs API 27; older
                // devices get the dark or default variants. Y sets them again from the configured
                // tray colour.
                int sdkVersion = Build.VERSION.SDK_INT;
                if(sdkVersion >= 23)
                    SystemBars.setLightStatusBar(activity.getWindow());
                else
                    SystemBars.setDarkStatusBar(activity.getWindow());
                if(sdkVersion >= 27)
                    SystemBars.setNavigationBarColor(activity.getWindow(), -1);
                else
                    SystemBars.setDefaultNavigationBar(activity.getWindow());
            }
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement " + StartupCallback.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle savedInstanceState)
    {
        super.U(savedInstanceState);
        // Saved state takes precedence over the arguments. fontNameCached is restored only from
        // saved state; otherwise it stays false until b0 derives it.
        if(savedInstanceState != null)
        {
            shopIdPickerEnabled = savedInstanceState.getBoolean("isShopIdPickerEnabled");
            forceReloadApp = savedInstanceState.getBoolean("isForceReloadApp");
            fontNameCached = savedInstanceState.getBoolean("isFontNameCached");
        }
        else
        {
            Bundle args = this.x;
            // Without saved state or arguments the flags cannot be known, so creation fails at
            // once with IllegalArgumentException.
            if (args != null)
            {
                shopIdPickerEnabled = args.getBoolean("isShopIdPickerEnabled", false);
                forceReloadApp = args.getBoolean("isForceReloadApp", false);
            }
            else throw new IllegalArgumentException("getArguments() == null");
        }
    }

    @Override
    public final View V(
            LayoutInflater inflater,
            ViewGroup container
    ) {
        // This relies on T having set startupCallback; a null callback or a non-MainActivity host
        // fails at this cast or at the first call on it.
        MainActivity mainActivity = (MainActivity) startupCallback;

        NavigationHelper.setupNavigation(mainActivity, false, false, 1);
        mainActivity.updateNavDrawerSelection(-1L, null);
        mainActivity.updateTabSelection(null);

        View rootView = inflater.inflate(R.layout.fragment_splashscreen, container, false);

        rootLayout = (ConstraintLayout) rootView.findViewById(R.id.parent_layout);
        splashImage = (ImageView) rootView.findViewById(R.id.splash_image);
        progressBar = (ProgressIndicator) rootView.findViewById(R.id.progress_bar);
        Context context = inflater.getContext();
        rootLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));

        inflater.getContext();

        // New status maps and a new font list are created each time the view is built, so entries
        // from an earlier view are not carried over. loadStartupData and loadFonts fill them
        // afterwards.
        startupTaskStatus = new RequestParamMap(0);
        fontLoadStatus = new RequestParamMap(1);
        fontRequests = new ArrayList();

        return rootView;
    }

    @Override
    public final void X()
    {
        // Only marks the lifecycle call as handled
        U = true;
    }

    @Override
    public final void Y()
    {
        U = true;

        MainActivity mainActivity = (MainActivity) startupCallback;

        // The status bar is light only when the startup layout asks for LIGHT and the API level is
        // 23 or higher; every other combination falls back to the dark status bar.
        if(com.bumptech.glide.f_2.C().getLayout().getSystemTrayColor() == SystemTrayColor.LIGHT
                && Build.VERSION.SDK_INT >= 23)
            SystemBars.setLightStatusBar(mainActivity.getWindow());
        else
            SystemBars.setDarkStatusBar(mainActivity.getWindow());

        // From API 27, the navigation bar takes the configured colour only when f_2.D() is not
        // empty and the navigation type is not TABBAR_5; otherwise it gets -1, the same value T
        // uses.
        if(Build.VERSION.SDK_INT >= 27)
            SystemBars.setNavigationBarColor(mainActivity.getWindow(),
                    !com.bumptech.glide.f_2.D().isEmpty()
                            && AppConfigHelper.getNavigationType() != BottomBarStyle.TABBAR_5
                            ? AppConfigHelper.getNavigationBarColor(mainActivity) : -1);
        else
            SystemBars.setDefaultNavigationBar(mainActivity.getWindow());

        // Handler() binds to the current thread's looper, so LaunchRunnable runs there 1500 ms
        // later, after the callback below has already been cleared.
        new Handler().postDelayed(new LaunchRunnable(mainActivity, 0), 1500L);

        // With the callback cleared, any later checkStartupComplete cannot hand off to the
        // activity; it records a NullPointerException to Crashlytics instead.
        startupCallback = null;
    }

    @Override
    public final void a0()
    {
        U = true;

        // Dialogs are closed before the startup API call and the font loaders are cancelled, so no
        // dialog or request is left running after this call.
        dismissDialogs();
        cancelPendingRequests();
    }

    @Override
    public final void b0()
    {
        U = true;

        Startup startup = com.bumptech.glide.f_2.C();

        // This is derived just before loadStartupData reads it, from whether the startup layout
        // currently holds a font.
        fontNameCached = !startup.getLayout().isFontNull();

        // The instance returned by getInstance is discarded. putObject is called statically and
        // stores the current startup object under STARTUP_SETTINGS.
        CacheHelper.getInstance();
        CacheHelper.putObject("STARTUP_SETTINGS", startup);

        // A forced reload skips the shop-id dialog even when the picker is enabled. For example,
        // shopIdPickerEnabled true with forceReloadApp true goes straight to
        // loadStartupData(true).
        if(shopIdPickerEnabled && !forceReloadApp)
        {
            showShopIdValidationDialog(false);
        }
        else
        {
            loadStartupData(forceReloadApp);
        }
    }

    @Override
    public final void c0(Bundle outState)
    {
        // The keys match those read in U. isFontNameCached has no counterpart among the creation
        // arguments.
        outState.putBoolean("isShopIdPickerEnabled", shopIdPickerEnabled);
        outState.putBoolean("isForceReloadApp", forceReloadApp);
        outState.putBoolean("isFontNameCached", fontNameCached);
    }

    public final void cancelPendingRequests()
    {
        // This cancels the startup API call. Then each font loader is marked cancelled, its
        // callback is dropped, its queued messages are cleared, and its handler thread's looper is
        // quit.
        if(versionCheckCall != null)
            versionCheckCall.cancel();

        if(fontRequests != null)
        {
            Iterator<FontLoader> iterator = fontRequests.iterator();
            while (iterator.hasNext())
            {
                FontLoader request = iterator.next();
                request.cancelled = true;
                request.callback = null;
                Handler handler = request.handler;
                if(handler != null)
                {
                    handler.removeCallbacksAndMessages(null);
                    handler.getLooper().quit();
                }
            }

            // The list is set to null after clearing, so a second cancel skips the loop, and
            // startFontRequest builds a new list when fonts are requested again.
            fontRequests.clear();
            fontRequests = null;
        }
    }

    public final void showSplashImage(String imageUrl, ImageResizing imageResizing)
    {
        // A null or blank URL shows the progress bar instead of an image. With a URL,
        // imageResizing must not be null, because switching on a null enum throws
        // NullPointerException.
        if(imageUrl != null && !imageUrl.trim().isEmpty())
        {
            // fitCenter and full disk caching are the defaults. CENTER_CROP replaces the scaling,
            // and any other resizing value keeps fitCenter.
            BaseRequestOptions imageRequestOptions = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            switch (imageResizing)
            {
                case FIT_CENTER:
                    imageRequestOptions.fitCenter();
                    break;
                case CENTER_CROP:
                    imageRequestOptions.centerCrop();
                    break;
            }

            // The image loads into splashImage with SplashImageListener(1, this) attached to the
            // request.
            com.bumptech.glide.c_2.d(splashImage.getContext())
                    .v( imageUrl )
                    .T(new SplashImageListener(1, this))
                    .O_2(imageRequestOptions)
                    .R(splashImage);
        }
        else if(progressBar != null && progressBar.getVisibility() != View.VISIBLE)
        {
            // The swap is skipped when the progress bar is already visible; progressBar stays null
            // until V has run.
            splashImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public final void loadStartupData(boolean forceReload)
    {
        // Each load below puts its step as false in startupTaskStatus before it starts, so
        // checkStartupComplete waits for it.
        dismissDialogs();

        boolean showShopIdPickerDialog = isShopIdPickerNeeded();

        // While a shop-id picker is still needed, only the progress bar is shown and no remote
        // config or fonts are fetched; the startup API call at the end still runs on both paths.
        if(showShopIdPickerDialog)
        {
            showSplashImage(null, null);
        }
        else
        {
            // On a forced reload, both the URL and the resizing mode are null, which shows the
            // progress bar. Otherwise both come from the current startup data, keeping the pair
            // together as showSplashImage requires.
            showSplashImage(forceReload ? null :
                    com.bumptech.glide.f_2.C().getImages().getSplashImage().getDefault().getUrl(),
                    !forceReload ? com.bumptech.glide.f_2.C().getImages().getSplashImage().getImageResizing() : null);
            // Fetch latest startup data from firebase remote config service
            startupTaskStatus.put(StartupStep.FIREBASE_REMOTE_CONFIG, false);

            RemoteConfigClient remoteConfigProvider;

            remoteConfigProvider = RemoteConfigClient.getInstance();

            // Create Remote Config Settings
            androidx.emoji2.text.b0_2 remoteConfigSettingsBuilder =
                    new androidx.emoji2.text.b0_2(5);

            remoteConfigSettingsBuilder.b(FetchSettings.DEFAULT_INTERVAL);

            remoteConfigSettingsBuilder.a(20L);

            androidx.emoji2.text.b0_2 remoteConfigSettings =
                    new androidx.emoji2.text.b0_2(remoteConfigSettingsBuilder);

            com.google.firebase.crashlytics.internal.metadata.a_2 tasks =
                    new com.google.firebase.crashlytics.internal.metadata.a_2(remoteConfigProvider, 4,
                            remoteConfigSettings);

            AsyncCalls.call(remoteConfigProvider.executor, tasks);

            final PendingTask task = remoteConfigProvider.fetchAndActivate();

            androidx.fragment.app.y_2 parent = E();

            // The result listener is bound to TaskExecutors.MAIN_THREAD. The same ExecutorListener
            // is added to the task's listeners and to the ActivityLifecycleHolder of the host from
            // E(), and only then is notifyListeners called.
            DynamicLinkCallback executor = new RemoteConfigListener(0, this);

            ExecutorListener executor2 = new ExecutorListener((Executor) TaskExecutors.MAIN_THREAD, executor);

            task.listeners.add(executor2);

            ActivityLifecycleHolder guardian = ActivityLifecycleHolder.of(parent);

            guardian.add(executor2);

            task.notifyListeners();

            // Fonts start early only when b0 found a cached layout font and the reload is not
            // forced; otherwise fontLoadStatus is left as it was.
            if(fontNameCached && !forceReload)
                loadFonts(true);
        }

        // This runs on both paths. ResponseHandler(4, this) receives the response, and
        // versionCheckCall keeps the call so cancelPendingRequests can cancel it.
        startupTaskStatus.put(StartupStep.LOAD_STARTUP_DATA, false);

        versionCheckCall = AppUtils.createApiService(0, false).getStartup("8.12");

        versionCheckCall.enqueue(new ResponseHandler(4, this));
    }

    public final void loadFonts(boolean useLayoutFonts)
    {
        // Font loaders that are still running are stopped first, just as in cancelPendingRequests,
        // but the startup API call is left alone.
        if(fontRequests != null)
        {
            Iterator<FontLoader> iterator = fontRequests.iterator();
            while (iterator.hasNext())
            {
                FontLoader request = iterator.next();
                request.cancelled = true;
                request.callback = null;
                Handler handler = request.handler;
                if(handler != null)
                {
                    handler.removeCallbacksAndMessages(null);
                    handler.getLooper().quit();
                }
            }

            fontRequests.clear();
            fontRequests = null;
        }

        // All three levels are put as false before any request starts, because a blank name
        // completes its level synchronously inside startFontRequest. For example, a blank first
        // font sets FIRST true and calls checkStartupComplete, but SECOND and THIRD are still
        // false, so it returns.
        fontLoadStatus.put(FontLevel.FIRST, false);
        fontLoadStatus.put(FontLevel.SECOND, false);
        fontLoadStatus.put(FontLevel.THIRD, false);

        // Only the first level depends on useLayoutFonts, which picks between the layout font and
        // AppConfigHelper.getFont2(); the second and third always come from the startup layout.
        startFontRequest(FontLevel.FIRST,
                useLayoutFonts ? com.bumptech.glide.f_2.C().getLayout().getFont() : AppConfigHelper.getFont2());
        startFontRequest(FontLevel.SECOND,
                useLayoutFonts ? com.bumptech.glide.f_2.C().getLayout().getSecondFont() :
                    com.bumptech.glide.f_2.C().getLayout().getSecondFont());
        startFontRequest(FontLevel.THIRD,
                useLayoutFonts ? com.bumptech.glide.f_2.C().getLayout().getThirdFont() :
                    com.bumptech.glide.f_2.C().getLayout().getThirdFont());
    }

    public final void startFontRequest(FontLevel type, String name)
    {
        if(fontRequests == null)
            fontRequests = new ArrayList();

        // The o4_2 callback carries this fragment and the level; the blank-name branch reads them
        // back from its u and t fields.
        fontRequests.add(new FontLoader(G(),
                new com.google.android.gms.internal.measurement.o4_2 ( this, type, 10 )));

        FontLoader request = (FontLoader) fontRequests.get(fontRequests.size() - 1);

        // A null or blank name skips loading. A valid name issues one provider request per
        // FontWeight value, all running on the same handler thread of this loader.
        boolean hasValidName = name != null && !name.trim().isEmpty();

        if(hasValidName)
        {
            request.state = new FontState(null);
            request.cancelled = false;
            for(FontWeight style : FontWeight.values())
            {
                Integer weight = style.weight;
                Boolean bestEffort = Boolean.TRUE;
                androidx.appcompat.widget.x_2 queryBuilder = new androidx.appcompat.widget.x_2(request, name);
                if(weight != null)
                {
                    int weightValue = weight;
                    // A weight outside 1 to 999 throws IllegalArgumentException, which stops the
                    // remaining weights and any later levels.
                    if(weightValue <= 0 || weightValue >= 1000)
                        throw new IllegalArgumentException("Weight must be between 0 and 1000 (exclusive)");
                    queryBuilder.v = weightValue;
                }
                // bestEffort is always TRUE, so x is set and the query below always takes the
                // parameter form, never the bare name.
                if(bestEffort != null)
                    queryBuilder.x = bestEffort;

                // Build the font provider query from the set parameters
                String query;
                if((Integer) queryBuilder.v == null && (Float) queryBuilder.u == null
                        && (Float) queryBuilder.w == null && (Boolean) queryBuilder.x == null)
                {
                    query = (String) queryBuilder.t;
                }
                else
                {
                    // For example, with weight 400 and u and w null, the result is name= followed
                    // by t, then &weight=400&besteffort=true.
                    StringBuilder builder = new StringBuilder("name=");
                    builder.append((String) queryBuilder.t);
                    if((Integer) queryBuilder.v != null)
                    {
                        builder.append("&weight=");
                        builder.append((Integer) queryBuilder.v);
                    }
                    if((Float) queryBuilder.u != null)
                    {
                        builder.append("&width=");
                        builder.append((Float) queryBuilder.u);
                    }
                    if((Float) queryBuilder.w != null)
                    {
                        builder.append("&italic=");
                        builder.append((Float) queryBuilder.w);
                    }
                    if((Boolean) queryBuilder.x != null)
                    {
                        builder.append("&besteffort=");
                        builder.append((Boolean) queryBuilder.x);
                    }
                    query = builder.toString();
                }

                Logger2.debug();
                androidx.appcompat.widget.s_2 fontQuery = new androidx.appcompat.widget.s_2(query);
                FontResultCallback resultCallback = new FontResultCallback(request, name, weight, style);
                // The HandlerThread named fonts is started once per loader and reused for every
                // weight; cancellation later quits its looper.
                if(request.handler == null)
                {
                    HandlerThread thread = new HandlerThread("fonts");
                    thread.start();
                    request.handler = new Handler(thread.getLooper());
                }
                Handler handler = request.handler;
                FontCallbackAdapter callbackAdapter = new FontCallbackAdapter(resultCallback);
                HandlerBackedExecutor handlerExecutor = new HandlerBackedExecutor(handler);
                // Results reach FontResultCallback through FontCallbackAdapter, and the
                // HandlerBackedExecutor wraps this loader's handler.
                FontRequester.requestFont(request.context.getApplicationContext(), fontQuery, 0,
                        handlerExecutor, callbackAdapter);
            }
        }
        else
        {
            // skip font if not defined and count it as loaded
            com.google.android.gms.internal.measurement.o4_2 callback =  request.callback;
            // If the callback has already been cleared, nothing is recorded and the level stays
            // false.
            if(callback != null)
            {
                SplashFragment fragment = (SplashFragment) callback.u;

                FontLevel font = (FontLevel) callback.t;
                fragment.fontLoadStatus.put(font, Boolean.TRUE);

                // This runs synchronously, so startup can complete inside this call when every
                // other entry is already true.
                fragment.checkStartupComplete();
            }
        }
    }

    public final void checkStartupComplete() {
        // Check if any startup task is still incomplete
        for (Object item : startupTaskStatus.entrySet())
        {
            Map.Entry entry = (Map.Entry) item;
            if (!(Boolean) entry.getValue())
                return;
        }

        for (Object item : fontLoadStatus.entrySet())
        {
            Map.Entry entry = (Map.Entry) item;
            if (!(Boolean) entry.getValue())
                return;
        }

        // The password dialog appears only for OPENINGPAGE_6 until app_access_granted is stored.
        // It cannot be cancelled and links back through CallbackHolder(13, this).
        boolean showAppAccessDialog = (
                AppConfigHelper.getStartPage() == OpeningPageType.OPENINGPAGE_6 &&
                !GuestCheckoutStore.readBoolean("app_access_granted")
        );

        if (showAppAccessDialog) {
            appAccessDialogFragment = new SplashPasswordFragment();
            appAccessDialogFragment.exitCallback = new CallbackHolder(13, this);
            appAccessDialogFragment.setCancelable(false);
            Dialog dialog = appAccessDialogFragment.getDialog();
            if(dialog != null)
                dialog.setCancelable(false);
            androidx.fragment.app.r0_2 fragmentManager = F();
            androidx.fragment.app.a_2 transaction =
                    NavigationHelper.beginTransaction(fragmentManager, fragmentManager);
            transaction.f(0, appAccessDialogFragment, SplashPasswordFragment.class.getSimpleName(), 1);
            transaction.e(true);
        }
        else if (
                com.bumptech.glide.f_2.C().getGeneral().getUpdateWarning() == UpdateWarning.BLOCK
                ||
                (com.bumptech.glide.f_2.C().getGeneral().getUpdateWarning() == UpdateWarning.WARN
                && !GuestCheckoutStore.readBoolean("update_warning_shown")
                && !GuestCheckoutStore.readBoolean("update_warning_ignored"))) {

            // The condition admits only BLOCK, or WARN while neither update_warning_shown nor
            // update_warning_ignored is stored, so the switch always assigns updateWarningDialog
            // before show. For example, WARN with update_warning_ignored stored skips to the
            // hand-off instead.
            int message;

            switch (com.bumptech.glide.f_2.C().getGeneral().getUpdateWarning())
            {
                case WARN:
                    message = R.string.release_notification_warning_text;

                    // These texts come from e_2.f without the startup texts. Codes 0 to 2 go with
                    // remind later, ignore and download; codes 3 and 4 go with close and update in
                    // the BLOCK dialog.
                    updateWarningDialog = DialogFactory.createThreeButtonDialog(
                            G(),
                            com.bumptech.glide.e_2.f(R.string.release_notification_warning_title),
                            com.bumptech.glide.e_2.f(message),
                            com.bumptech.glide.e_2.f(R.string.action_remind_later),
                            new UpdateWarningClickListener(this, 0),
                            com.bumptech.glide.e_2.f(R.string.action_ignore),
                            new UpdateWarningClickListener(this, 1),
                            com.bumptech.glide.e_2.f(R.string.action_download),
                            new UpdateWarningClickListener(this, 2));

                    break;
                case BLOCK:
                    message = R.string.release_notification_block_text;

                    updateWarningDialog = DialogFactory.createTwoButtonDialog(
                            G(),
                            com.bumptech.glide.e_2.f(R.string.release_notification_block_title),
                            com.bumptech.glide.e_2.f(message),
                            com.bumptech.glide.e_2.f(R.string.alert_dialog_close),
                            new UpdateWarningClickListener(this, 3),
                            com.bumptech.glide.e_2.f(R.string.action_update),
                            new UpdateWarningClickListener(this, 4));

                    break;
            }

            updateWarningDialog.show();
        } else if (this.startupCallback != null) {
            appLaunched = true;
            MainActivity mainActivity = (MainActivity) startupCallback;
            mainActivity.onSplashFinished();
        } else {
            // This branch is reached when startupCallback is null, as after Y. The exception is
            // caught at once, so it is only recorded to Crashlytics and printed, and the method
            // returns normally.
            try {
                throw new NullPointerException("q5: mCallback is NULL, isAppLaunched=" + appLaunched);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
