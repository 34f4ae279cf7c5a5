/*
 * Handles the answer to a reviews request made for a CustomerReviewsFragment. A successful
 * response with a non-null body fills the page's review adapter and shows the content. Any other
 * response, or a network failure, hides the progress bar and shows the error view for productId.
 * Cancelled calls change nothing on the page.
 */
package app.dialogs;

import ab.CompatUtils;

import app.briritia.briritia.R;
import app.checkout.Logger2;
import app.ui.CustomerReviewsFragment;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import views.ViewUtils;

import java.util.ArrayList;

/**
 * The reviews of a product for the reviews page (kind 1): they replace the listed ones, or the
 * page shows the error with a retry.
 */
public final class ReviewsLoadCallback implements ApiCallback {

    public final int kind;
    public final long productId;
    public final CustomerReviewsFragment fragment;

    public ReviewsLoadCallback(int kind, long productId, CustomerReviewsFragment fragment) {
        this.kind = kind;
        this.productId = productId;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        // A cancelled call returns before logging or touching any view of the fragment.
        if (call.isCanceled()) {
            return;
        }
        Logger2.logResponse();
        if (response.isSuccessful() && response.body != null) {
            // Clearing before addAll replaces the listed reviews instead of appending to them; the
            // body is cast to ArrayList without checking its element type.
            fragment.reviewsAdapter.reviews.clear();
            fragment.reviewsAdapter.reviews.addAll((ArrayList) response.body);
            fragment.reviewsAdapter.notifyDataSetChanged();
            CustomerReviewsFragment.showContent(fragment);
        } else {
            fragment.progressBar.setVisibility(android.view.View.GONE);
            // The message passed is the one CompatUtils.loadConfig gives for the response, with
            // the reviews_load_failed text as its second argument.
            CustomerReviewsFragment.showError(fragment, productId,
                    CompatUtils.loadConfig(response, com.bumptech.glide.e_2.f(R.string.reviews_load_failed)).getErrorMessage());
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        // A transport failure has no server message, so null goes to showError instead.
        ViewUtils.reportError(t, t);
        fragment.progressBar.setVisibility(android.view.View.GONE);
        CustomerReviewsFragment.showError(fragment, productId, null);
    }
}
