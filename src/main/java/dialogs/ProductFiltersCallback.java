/*
 * Handles the shop's answer to the filter page's request for a category's product filters. A
 * cancelled call is ignored. A successful response with a body is cached under FILTERS_VALUES and
 * marks LOAD_PRODUCT_FILTERS done. An error response, an empty body or a failure hides the
 * progress and shows a snackbar to retry.
 */
package dialogs;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.FilterActivity;
import app.cachehelper.CacheHelper;
import app.checkout.Logger2;

import catalog.ProductFilters;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import views.ViewUtils;

/**
 * Receives the filters of the category the filter page shows (kind 0), stored as FILTERS_VALUES.
 */
public final class ProductFiltersCallback implements ApiCallback {

    public final int kind;
    public final long categoryId;
    public final FilterActivity activity;

    public ProductFiltersCallback(int kind, long categoryId, FilterActivity activity) {
        this.kind = kind;
        this.categoryId = categoryId;
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        // A cancelled call gets no logging and leaves the page's progress and snackbar alone.
        if (call.isCanceled()) {
            return;
        }
        Logger2.logResponse();
        if (response.isSuccessful() && response.body != null) {
            CacheHelper.putObject("FILTERS_VALUES", (ProductFilters) response.body);
            FilterActivity.markLoadCompleted(activity, LoadStep.LOAD_PRODUCT_FILTERS);
        } else {
            activity.hideProgress();
            FilterActivity.showRetrySnackbar(activity, com.bumptech.glide.e_2.f(R.string.error_loading_data_text));
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        // Unlike an error response, a failure is also reported through reportError.
        ViewUtils.reportError(t, t);
        activity.hideProgress();
        FilterActivity.showRetrySnackbar(activity, com.bumptech.glide.e_2.f(R.string.error_loading_data_text));
    }
}
