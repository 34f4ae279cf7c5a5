/*
 * Both onResponse and onFailure drop canceled calls, then switch on kind and cast owner to the
 * type that kind requires: FilterActivity, LatestCustomerCallback or HomeFragment. Any kind other
 * than 0 or 1 takes the home path. A successful body is cached through CacheHelper before the UI
 * is updated. On the home path the list is revealed first for every call that is not canceled, so
 * the page leaves its loading state whatever the result. Two static helpers check and refill the
 * three featured positions of the home adapter.
 */
package callbacks;

import android.view.View;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.FilterActivity;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.FeaturedProductType;
import app.briritia.briritia.app.model.gson.usermanagement.Order;
import app.briritia.briritia.app.model.gson.usermanagement.PaymentStatus;
import app.cachehelper.CacheHelper;
import app.checkout.GuestCheckoutStore;
import app.checkout.Logger2;
import app.dialogs.LatestCustomerCallback;
import app.ui.HomeFragment;

import dialogs.LoadStep;

import f3.HomePosition;

import app.core.AppConfigHelper;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import views.ViewUtils;

import java.util.ArrayList;

/**
 * Receives one of three requests, told apart by kind:
 * 0 - all product filters, for the filter page (stored as FILTER_VALUES);
 * 1 - the newest order of the customer asked to rate the app: once it is paid, the rating
 *     dialog is shown;
 * 2 - the featured products of the home page, which replace the shown ones (when none is shown
 *     yet, the page is built again with them).
 */
public final class RetryCallback implements ApiCallback {

    public final int kind;
    public final Object owner;

    public RetryCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        // A canceled call returns before logging or any UI work, so an owner that canceled its
        // request is left untouched.
        if (call.isCanceled()) {
            return;
        }
        Logger2.logResponse();
        switch (kind) {
            case 0: {
                // For kind 0, owner must be a FilterActivity; any other type makes this cast
                // throw.
                FilterActivity activity = (FilterActivity) owner;
                if (response.isSuccessful() && response.body != null) {
                    // The filters are cached under FILTER_VALUES before the load step is marked
                    // complete, so the cache already holds them when the step finishes.
                    CacheHelper.putArrayList("FILTER_VALUES", (ArrayList) response.body);
                    FilterActivity.markLoadCompleted(activity, LoadStep.LOAD_FILTER_VALUES);
                } else {
                    // A failed or empty response hides the progress and offers a retry snackbar,
                    // the same as onFailure does for kind 0.
                    activity.hideProgress();
                    FilterActivity.showRetrySnackbar(activity, com.bumptech.glide.e_2.f(R.string.error_loading_data_text));
                }
                return;
            }
            case 1: {
                // For kind 1, the owner is a LatestCustomerCallback that supplies the activity.
                // Any status other than PAID, or a failed response, shows nothing.
                MainActivity activity = ((LatestCustomerCallback) owner).activity;
                if (response.isSuccessful() && response.body != null
                        && ((Order) response.body).getPaymentStatusParsed() == PaymentStatus.PAID) {
                    activity.showRateDialog();
                }
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment) owner;
                // The list is revealed before the success check, so a failed response also leaves
                // the spinner.
                showList(fragment);
                if (response.isSuccessful() && response.body != null) {
                    CacheHelper.putArrayList("STARTUP_FEATUREDPRODUCTS", (ArrayList) response.body);
                    // The load time is stored in milliseconds since the epoch under
                    // featured_products_loaded_time.
                    GuestCheckoutStore.saveLong(System.currentTimeMillis(), "featured_products_loaded_time");
                    if (fragment.adapter != null && !showsFeatured(fragment)) {
                        // No group is shown yet (the page was built before any had come): the page
                        // is built again, now with them.
                        fragment.homeItems.clear();
                        fragment.adapter.notifyDataSetChanged();
                        fragment.b0();
                        return;
                    }
                    // Each of the three positions below the home blocks is refilled from its
                    // configured type. replaceFeatured leaves a position alone when its type is
                    // FEATURED_PRODUCT_1.
                    replaceFeatured(fragment, AppConfigHelper.getFeaturedBelowHome1(), HomePosition.BELOW_HOME1,
                            com.bumptech.glide.e_2.f(R.string.featured_products_below_home_1));
                    replaceFeatured(fragment, AppConfigHelper.getFeaturedBelowHome2(), HomePosition.BELOW_HOME2,
                            com.bumptech.glide.e_2.f(R.string.featured_products_below_home_2));
                    replaceFeatured(fragment, AppConfigHelper.getFeaturedBelowHome3(), HomePosition.BELOW_HOME3,
                            com.bumptech.glide.e_2.f(R.string.featured_products_below_home_3));
                }
            }
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        ViewUtils.reportError(t, t);
        switch (kind) {
            case 0: {
                FilterActivity activity = (FilterActivity) owner;
                activity.hideProgress();
                FilterActivity.showRetrySnackbar(activity, com.bumptech.glide.e_2.f(R.string.error_loading_data_text));
                return;
            }
            // Kind 1 has no visible failure: the rating dialog is simply not shown.
            case 1:
                return;
            default:
                showList((HomeFragment) owner);
        }
    }

    /**
     * Either view may be null, and each is changed only when it is set.
     */
    private static void showList(HomeFragment fragment) {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        if (fragment.recyclerView != null) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true at the first position with items. For example, items only at BELOW_HOME3 still
     * give true after two empty checks, and all three empty gives false.
     */
    private static boolean showsFeatured(HomeFragment fragment) {
        for (HomePosition position : new HomePosition[]{HomePosition.BELOW_HOME1, HomePosition.BELOW_HOME2, HomePosition.BELOW_HOME3}) {
            if (!fragment.adapter.collectItemsForPosition(position, false).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static void replaceFeatured(HomeFragment fragment, FeaturedProductType type, HomePosition position, String title) {
        // With no adapter, or a type of FEATURED_PRODUCT_1, the position keeps its current items.
        if (type != FeaturedProductType.FEATURED_PRODUCT_1 && fragment.adapter != null) {
            fragment.adapter.insertItemsForPosition(position, HomeFragment.buildFeaturedProducts(type, position, title));
        }
    }
}
