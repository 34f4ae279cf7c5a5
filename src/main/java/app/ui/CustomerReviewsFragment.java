/*
 * Shows the customer reviews of one product: the product id comes from saved state or from x, and
 * each b0 call starts a reviews request whose result goes to a ReviewsLoadCallback built with this
 * fragment and that id. loadReviews swaps the visible views for a progress bar, and showContent
 * swaps back to the list, adding the add-review bar unless the configured style is
 * ReviewsStyle.REVIEWS. The pending request and both snackbars are kept in fields so a0 can cancel
 * and dismiss them. c0 writes productId under the same "productId" key that U reads back.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.u_2;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ReviewsLoadCallback;
import app.ui.adapter.ReviewAdapter;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.ReviewsStyle;

import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.callbacks.ActivityHost2;
import app.core.AppConfigHelper;
import app.data.AppUtils;
import helpers.SnackbarHelper;
import network.ApiCall;
import fonts.FontUtils;
import fonts.FontWeight;
import com.google.android.material.snackbar.Snackbar;
import views.ViewUtils;
import decoration.DividerStyle;
import decoration.SpacingDecoration;
import progress.ProgressIndicator;

import java.util.ArrayList;

public class CustomerReviewsFragment extends u_2 {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Id of the product whose reviews are shown; set in U and reused by b0 and both retry actions.
     */
    public long productId;

    /**
     * Set from E() in T and cleared in Y; V casts it to MainActivity, so the host must be both an
     * ActivityHost2 and a MainActivity.
     */
    public ActivityHost2 listener;
    public RelativeLayout parentLayout;
    public CoordinatorLayout coordinatorLayout;
    public ImageButton backButton;
    public TextView titleView;
    public TextView actionTitleView;
    public ProgressIndicator progressBar;
    public TextView errorMessageView;
    public RecyclerView reviewsRecyclerView;
    public ReviewAdapter reviewsAdapter;
    public LinearLayout addReviewContainer;
    public View addReviewShadow;
    public Button addReviewButton;

    public Snackbar noConnectionSnackbar;
    public Snackbar retrySnackbar;
    /**
     * Last reviews request, kept so a0 can cancel it.
     */
    public ApiCall reviewsRequest;

    @Override
    public final void Y() {
        U = true;
        listener = null;
    }

    @Override
    public final void T(Context context) {
        super.T(context);
        try {
            // A host of the wrong type is recorded to Crashlytics and rethrown with a message
            // naming the required interface.
            listener = (ActivityHost2) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + ActivityHost2.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle bundle) {
        super.U(bundle);
        // Saved state wins over x, so after recreation the id saved by c0 is used; with neither
        // present U throws.
        if (bundle != null) {
            productId = bundle.getLong("productId");
        } else if (this.x != null) {
            productId = this.x.getLong("productId");
        } else {
            throw new IllegalArgumentException("getArguments() == null");
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        MainActivity activity = (MainActivity) this.listener;
        // Sets up navigation with both flags false, then clears the drawer selection with -1L and
        // the tab selection with null.
        NavigationHelper.setupNavigation(activity, false, false, 1);
        activity.updateNavDrawerSelection(-1L, null);
        activity.updateTabSelection(null);

        View view = inflater.inflate(R.layout.fragment_customer_reviews, container, false);
        // The coordinator is looked up from E(), not from the inflated view, so snackbars attach
        // to a layout outside this fragment's own view.
        coordinatorLayout = (CoordinatorLayout) E().findViewById(R.id.fragment_coordinator_layout);
        parentLayout = (RelativeLayout) view.findViewById(R.id.parent_layout);
        backButton = (ImageButton) view.findViewById(R.id.icon1);
        titleView = (TextView) view.findViewById(R.id.toolbar_title);
        actionTitleView = (TextView) view.findViewById(R.id.action_title);
        errorMessageView = (TextView) view.findViewById(R.id.error_message);
        progressBar = (ProgressIndicator) view.findViewById(R.id.progress_bar);
        reviewsRecyclerView = (RecyclerView) view.findViewById(R.id.reviews_recyclerview);
        addReviewContainer = (LinearLayout) view.findViewById(R.id.add_review_container);
        addReviewShadow = view.findViewById(R.id.add_review_shadow);
        addReviewButton = (Button) view.findViewById(R.id.add_review);

        Context context = inflater.getContext();
        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        addReviewContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        backButton.setImageResource(R.drawable.icon_triangular_left);
        // With the add-review bar shown the list is pinned above it; otherwise the ABOVE rule is
        // removed so the list can fill the space the hidden bar leaves.
        if (AppConfigHelper.getReviewsStyle() != ReviewsStyle.REVIEWS) {
            addReviewContainer.setVisibility(View.VISIBLE);
            addReviewShadow.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) reviewsRecyclerView.getLayoutParams();
            params.addRule(RelativeLayout.ABOVE, R.id.add_review_container);
            reviewsRecyclerView.setLayoutParams(params);
        } else {
            addReviewContainer.setVisibility(View.GONE);
            addReviewShadow.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) reviewsRecyclerView.getLayoutParams();
            params.removeRule(RelativeLayout.ABOVE);
            reviewsRecyclerView.setLayoutParams(params);
        }

        Context context1 = inflater.getContext();
        titleView.setText(e_2.f(R.string.customer_reviews));
        actionTitleView.setText(e_2.f(R.string.toolbar_next_button));
        addReviewButton.setText(e_2.f(R.string.add_review));
        actionTitleView.setVisibility(View.GONE);
        titleView.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        actionTitleView.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        errorMessageView.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        addReviewButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // The adapter starts with an empty list.
        reviewsAdapter = new ReviewAdapter(new ArrayList<>());
        reviewsAdapter.r(true);

        reviewsRecyclerView.setAdapter(reviewsAdapter);
        reviewsRecyclerView.setItemAnimator(null);
        ViewUtils.setOverScroll(1, reviewsRecyclerView);
        DividerStyle dividerStyle = DividerStyle.DEFAULT;
        reviewsRecyclerView.addItemDecoration(new SpacingDecoration(context1, dividerStyle.color, dividerStyle.size, dividerStyle.size));

        // Both buttons share one listener class; kind 0 goes on the back button and kind 1 on the
        // add-review button.
        backButton.setOnClickListener(new BackOrReviewClickListener(this, 0));
        addReviewButton.setOnClickListener(new BackOrReviewClickListener(this, 1));

        return view;
    }

    @Override
    public final void a0() {
        U = true;
        // Cancels the outstanding request and dismisses either snackbar; each field may still be
        // null if it was never created.
        if (reviewsRequest != null) {
            reviewsRequest.cancel();
        }

        if (noConnectionSnackbar != null) {
            noConnectionSnackbar.dismiss();
        }

        if (retrySnackbar != null) {
            retrySnackbar.dismiss();
        }
    }

    @Override
    public final void b0() {
        U = true;
        // Reloads every time b0 runs, not only on first creation.
        loadReviews(productId);
    }

    @Override
    public final void c0(Bundle outState) {
        outState.putLong("productId", productId);
    }

    public final void loadReviews(long productId) {
        // Offline: no request is made; a snackbar with duration -2 offers a retry of kind 0 for
        // the same product.
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            noConnectionSnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, e_2.f(R.string.snackbar_no_connection),
                    -2);
            noConnectionSnackbar.setAction(e_2.f(R.string.snackbar_retry), new DetailClickListener(this, productId, 0));
            noConnectionSnackbar.show();
        } else {
            // Views are switched to the loading state only when the bar is not already visible.
            if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                addReviewContainer.setVisibility(View.GONE);
                addReviewShadow.setVisibility(View.GONE);
                reviewsRecyclerView.setVisibility(View.GONE);
                errorMessageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
            // Stored before enqueueing so a0 can cancel it while it is pending.
            reviewsRequest = AppUtils.createApiService(0, false).getProductReviews(productId);
            reviewsRequest.enqueue(new ReviewsLoadCallback(1, productId, this));
        }
    }

    public static void showContent(CustomerReviewsFragment fragment) {
        // Acts only while the progress bar is not GONE, so a second call changes nothing; the
        // add-review bar returns only when the style is not REVIEWS, as in V.
        if (fragment.progressBar != null && fragment.progressBar.getVisibility() != View.GONE) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.reviewsRecyclerView.setVisibility(View.VISIBLE);
            if (AppConfigHelper.getReviewsStyle() != ReviewsStyle.REVIEWS) {
                fragment.addReviewContainer.setVisibility(View.VISIBLE);
                fragment.addReviewShadow.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showError(CustomerReviewsFragment fragment, long productId, String[] errors) {
        // Null errors give the reviews_load_failed text; otherwise the messages are joined, e.g.
        // {"Not found", "Try later"} becomes "Not found,\nTry later".
        String message = errors == null ? e_2.f(R.string.reviews_load_failed) : TextUtils.join(",\n", errors);
        fragment.errorMessageView.setText(message);
        fragment.addReviewContainer.setVisibility(View.GONE);
        fragment.addReviewShadow.setVisibility(View.GONE);
        fragment.reviewsRecyclerView.setVisibility(View.GONE);
        fragment.errorMessageView.setVisibility(View.VISIBLE);
        // Kept in retrySnackbar so a0 can dismiss it; its retry action uses kind 1 with the same
        // product id.
        Snackbar snackbar = SnackbarHelper.makeSnackbar(fragment.coordinatorLayout, e_2.f(R.string.snackbar_request_cannot_be_processed),
                -2);
        snackbar.setAction(e_2.f(R.string.snackbar_retry), new DetailClickListener(fragment, productId, 1));
        fragment.retrySnackbar = snackbar;
        snackbar.show();
    }
}
