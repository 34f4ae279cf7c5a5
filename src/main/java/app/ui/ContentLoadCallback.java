/*
 * Handles the result of one content request for one of two screens, chosen by type: 0 drives a
 * PageFragment, any other value a ProductListFragment. Both callbacks ignore canceled calls, so a
 * request canceled by its screen leaves the views untouched. For type 0 the progress bar is
 * swapped for the web view before the outcome is checked, then either the page is rendered or an
 * error is shown. For other types productsLoading is cleared first, then either a failure is shown
 * or the body goes to a ResponseRunnable posted on the product list.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.u_2;

import app.briritia.briritia.R;

import com.bumptech.glide.e_2;

import ab.CompatUtils;
import app.checkout.Logger2;
import tasks.ResponseRunnable;
import content.Page;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import views.ViewUtils;

public final class ContentLoadCallback implements ApiCallback {

    /**
     * Selects the branch in both callbacks and so the class that fragment is cast to; a fragment
     * of the wrong class for its type fails with ClassCastException.
     */
    public final int type;
    public final u_2 fragment;
    public final Context context;
    /**
     * Passed unchanged to the error handlers of both fragments.
     */
    public final long id;

    public ContentLoadCallback(u_2 fragment, Context context, long id, int type) {
        this.type = type;
        this.fragment = fragment;
        this.context = context;
        this.id = id;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        switch (this.type) {
            case 0:
                if (!call.isCanceled()) {
                    ViewUtils.reportError(t, t);
                    PageFragment pageFragment = (PageFragment) this.fragment;
                    // The views are swapped only while the bar is not GONE, and the null check
                    // lets this run when progressBar was never assigned.
                    if (pageFragment.progressBar != null && pageFragment.progressBar.getVisibility() != View.GONE) {
                        pageFragment.progressBar.setVisibility(View.GONE);
                        pageFragment.webView.setVisibility(View.VISIBLE);
                    }
                    // A null message array leaves showLoadError to choose its own text.
                    PageFragment.showLoadError(pageFragment, this.context, this.id, null);
                    return;
                }
                return;
            default:
                if (!call.isCanceled()) {
                    ViewUtils.reportError(t, t);
                    ProductListFragment productsOverviewFragment = (ProductListFragment) this.fragment;
                    productsOverviewFragment.productsLoading = false;
                    ProductListFragment.updateLoaderVisibility(productsOverviewFragment);
                    ProductListFragment.showLookbookFailure(productsOverviewFragment, this.context, this.id, null);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        switch (this.type) {
            case 0:
                if (!call.isCanceled()) {
                    response.isSuccessful();
                    Logger2.flush();
                    PageFragment pageFragment = (PageFragment) this.fragment;
                    if (pageFragment.progressBar != null && pageFragment.progressBar.getVisibility() != View.GONE) {
                        pageFragment.progressBar.setVisibility(View.GONE);
                        pageFragment.webView.setVisibility(View.VISIBLE);
                    }
                    if (response.isSuccessful() && response.body != null) {
                        Page pageContent = (Page) response.body;
                        pageFragment.loadedPage = pageContent;
                        String title = pageContent.getTitle();
                        // Example: a title of "  About us " shows "About us"; a null or blank
                        // title sets the toolbar text to "".
                        pageFragment.toolbarTitle.setText(title != null && !title.trim().isEmpty() ? title.trim() : "");
                        // The page is rendered as UTF-8 HTML with a null base URL, built by
                        // getContentFormatted with this callback's context.
                        pageFragment.webView.loadDataWithBaseURL(null, pageContent.getContentFormatted(this.context), "text/html", "UTF-8", null);
                        return;
                    }
                    PageFragment.showLoadError(pageFragment, this.context, this.id,
                            CompatUtils.loadConfig(response, e_2.f(R.string.error_loading_data_text)).getErrorMessage());
                    return;
                }
                return;
            default:
                if (!call.isCanceled()) {
                    response.isSuccessful();
                    Logger2.flush();
                    ProductListFragment productsOverviewFragment = (ProductListFragment) this.fragment;
                    productsOverviewFragment.productsLoading = false;
                    ProductListFragment.updateLoaderVisibility(productsOverviewFragment);
                    if (!response.isSuccessful() || response.body == null) {
                        String[] displayError = CompatUtils.loadConfig(response, e_2.f(R.string.error_loading_data_text)).getErrorMessage();
                        ProductListFragment.showLookbookFailure(productsOverviewFragment, this.context, this.id, displayError);
                        return;
                    }
                    // Handling of the body is posted to the list view, so it runs later on that
                    // view's queue, after updateLoaderVisibility has already been applied.
                    productsOverviewFragment.productsRecycler.post(new ResponseRunnable(this, 6, response));
                    return;
                }
                return;
        }
    }
}
