/*
 * Handles the answer to one network request for either an account fragment or the filter activity,
 * choosing the branch by the type of owner. Each constructor fills only the fields its branch
 * reads and sets the others to false or null. Both callbacks return early on a canceled call, so
 * no view is touched after cancellation.
 */
package app.dialogs;

import android.content.Context;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.FilterActivity;
import app.cachehelper.CacheHelper;
import app.checkout.Logger2;
import app.ui.AccountFragment;

import catalog.ProductSearchResponse;

import dialogs.LoadStep;

import format.PriceFormatter;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import views.ViewUtils;

/**
 * Receives one of two requests:
 * - the account update of the newsletter switch (AccountFragment): the switch keeps the asked
 *   value once saved, and turns back when the update failed;
 * - the filters of a search, for the filter page: stored as SEARCH_FILTERS_VALUES, and with
 *   resetSelection also as DEF_SEARCH_FILTERS_VALUES (the unfiltered search).
 */
public final class NewsletterUpdateListener implements ApiCallback {

    /**
     * Either the AccountFragment or the FilterActivity. Its runtime type picks the branch in both
     * callbacks.
     */
    public final Object owner;
    public final Context context;
    /**
     * The switch value that was requested. A failed update sets the switch to the opposite value.
     */
    public final boolean newsletter;
    public final boolean resetSelection;
    public final Long categoryId;

    public NewsletterUpdateListener(AccountFragment fragment, Context context, boolean newsletter) {
        this.owner = fragment;
        this.context = context;
        this.newsletter = newsletter;
        this.resetSelection = false;
        this.categoryId = null;
    }

    public NewsletterUpdateListener(FilterActivity activity, boolean resetSelection, Long categoryId) {
        this.owner = activity;
        this.context = activity;
        this.newsletter = false;
        this.resetSelection = resetSelection;
        this.categoryId = categoryId;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        // A canceled call returns before logging and before hiding any progress.
        if (call.isCanceled()) {
            return;
        }
        Logger2.logResponse();
        if (owner instanceof AccountFragment) {
            AccountFragment fragment = (AccountFragment) owner;
            // The loading dialog closes whether or not the update succeeded.
            fragment.dismissLoadingDialog();
            if (response.isSuccessful()) {
                fragment.newslettersSwitch.setChecked(newsletter);
            } else {
                fragment.newslettersSwitch.setChecked(!newsletter);
                ViewUtils.showErrorMessage(R.string.updating_personal_details_failed, response, ",\n", context);
            }
            return;
        }
        FilterActivity activity = (FilterActivity) owner;
        // A successful response with no body is handled like a failure: progress is hidden and a
        // retry is offered.
        if (response.isSuccessful() && response.body != null) {
            ProductSearchResponse filters = (ProductSearchResponse) response.body;
            CacheHelper.putObject("SEARCH_FILTERS_VALUES", filters);
            // With resetSelection, the same result is also kept as the default filters.
            if (resetSelection) {
                CacheHelper.putObject("DEF_SEARCH_FILTERS_VALUES", filters);
            }
            // Marks the filter loading step as done on the activity.
            FilterActivity.markLoadCompleted(activity, LoadStep.LOAD_PRODUCT_SEARCH_FILTERS);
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
        // The error is reported for both owners before branching.
        ViewUtils.reportError(t, t);
        if (owner instanceof AccountFragment) {
            AccountFragment fragment = (AccountFragment) owner;
            fragment.dismissLoadingDialog();
            fragment.newslettersSwitch.setChecked(!newsletter);
            PriceFormatter.makeMessage(context, com.bumptech.glide.e_2.f(R.string.updating_personal_details_failed)).show();
            return;
        }
        FilterActivity activity = (FilterActivity) owner;
        // Same outcome as an unsuccessful response: progress hidden and a retry snackbar shown.
        activity.hideProgress();
        FilterActivity.showRetrySnackbar(activity, com.bumptech.glide.e_2.f(R.string.error_loading_data_text));
    }
}
