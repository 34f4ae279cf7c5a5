/*
 * Shows one content page, chosen by a numeric page id, in a web view below a toolbar. An extra
 * start shopping button appears when that id is the configured messages page. The host is captured
 * as PageHostListener on attach and cleared in Y, and V casts it to MainActivity, so the host must
 * be both. b0 starts loadPage, and the request and any error snackbar are kept in fields so that
 * a0 can cancel and dismiss them. The page id and the last loaded page survive recreation through
 * the bundle that c0 writes and U reads back.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.ui.adapter.ViewClickListener;
import app.data.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import app.core.AppConfigHelper;
import fonts.FontUtils;
import fonts.FontWeight;
import handler.WebLinkHandler;
import c3.PageHostListener;
import content.Page;
import network.ApiCall;
import toast.ToastHelper;
import helpers.SnackbarHelper;
import web.DescriptionWebViewClient;
import progress.ProgressIndicator;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.widget.DescriptionWebView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PageFragment extends androidx.fragment.app.u_2 {

    public static final int INITIAL_VALUE = 0;

    public PageHostListener pageListener;

    /**
     * Id of the page to show. U sets it from saved state if there is one, otherwise from the
     * arguments written by newInstance.
     */
    public long pageId;
    /**
     * Written into the saved state by c0 and restored by U under the key loadedPage.
     */
    public Page loadedPage;
    /**
     * Current by-id request, held so that a0 can cancel it.
     */
    public ApiCall pageRequest;
    public ApiCall slugRequest;
    /**
     * Both load methods set pageSnackbar to their offline snackbar, while slugSnackbar holds the
     * one from showLoadError. a0 dismisses both.
     */
    public Snackbar pageSnackbar;
    public Snackbar slugSnackbar;

    public CoordinatorLayout coordinatorLayout;
    public ImageButton backButton;
    public TextView toolbarTitle;
    public TextView actionTitle;
    public NestedScrollView scrollView;
    public WebView webView;
    public FrameLayout startShoppingContainer;
    public Button startShoppingButton;

    public DescriptionWebViewClient webViewClient;

    public LinearLayout progressBarBackground;
    public ProgressIndicator progressBar;

    public static PageFragment newInstance(long pageId) {

        PageFragment pageFragment = new PageFragment();

        Bundle arguments = new Bundle();
        arguments.putLong("pageId", pageId);
        // The id goes in under the key pageId, which U reads back. A fragment built without these
        // arguments makes U throw.
        pageFragment.o0(arguments);

        return pageFragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host must implement PageHostListener. If it does not, the cast failure is logged
            // to Crashlytics and rethrown with the host's name in the message.
            pageListener = (PageHostListener) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement " + PageHostListener.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // Saved state wins over the arguments, so a recreated screen keeps its id and the page it
        // already loaded. The arguments carry only the id, so loadedPage stays null on a first
        // start.
        if (savedInstanceState != null) {
            this.pageId = savedInstanceState.getLong("pageId");
            this.loadedPage = savedInstanceState.getParcelable("loadedPage");
        } else {
            Bundle arguments = x;
            if (arguments != null) {
                this.pageId = arguments.getLong("pageId");
            } else {
                throw new IllegalArgumentException("getArguments() == null");
            }
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {

        // The host passed the PageHostListener check on attach, but here it must also be a
        // MainActivity, or this cast throws a ClassCastException.
        MainActivity activity = (MainActivity) pageListener;

        NavigationHelper.setupNavigation(
                activity,
                false,
                false,
                1
        );
        activity.updateNavDrawerSelection(
                -1L,
                null
        );
        activity.updateTabSelection(null);

        View fragmentView = inflater.inflate(R.layout.fragment_page, container, false);

        // the coordinator layout belongs to the hosting activity, the snackbars are shown in it
        this.coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);

        this.backButton = fragmentView.findViewById(R.id.icon1);
        this.toolbarTitle = fragmentView.findViewById(R.id.toolbar_title);
        this.actionTitle = fragmentView.findViewById(R.id.action_title);
        this.scrollView = fragmentView.findViewById(R.id.scroll_view);
        this.webView = fragmentView.findViewById(R.id.page_web_view);
        this.startShoppingContainer = fragmentView.findViewById(R.id.start_shopping_container);
        this.startShoppingButton = fragmentView.findViewById(R.id.start_shopping);
        this.progressBarBackground = fragmentView.findViewById(R.id.progress_bar_dimmed_background);
        this.progressBar = fragmentView.findViewById(R.id.progress_bar);

        this.backButton.setImageResource(SnackbarHelper.getBackIcon());

        Context context = inflater.getContext();

        // The toolbar stays untitled; the close label is set but hidden a few lines below.
        this.toolbarTitle.setText("");
        this.actionTitle.setText(com.bumptech.glide.e_2.f(R.string.toolbar_close_button));
        this.startShoppingButton.setText(com.bumptech.glide.e_2.f(R.string.messages_page_button));

        this.actionTitle.setVisibility(View.GONE);

        this.toolbarTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        this.actionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.startShoppingButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // The configured messages page id is a boxed value that may be null, so it is checked
        // before the comparison unboxes it. The start shopping button appears only when messages
        // are enabled and that id equals pageId.
        if (AppConfigHelper.isShowMessagesPage2()
                && AppConfigHelper.getPageIdMessages2() != null
                && AppConfigHelper.getPageIdMessages2() == this.pageId) {
            // The bottom padding equals the button height plus the container's vertical padding,
            // for example 48 + 8 + 8 = 64 px, so the last line of content can scroll clear of the
            // button.
            this.scrollView.setPaddingRelative(
                    this.scrollView.getPaddingLeft(),
                    this.scrollView.getPaddingTop(),
                    this.scrollView.getPaddingRight(),
                    this.startShoppingButton.getLayoutParams().height
                            + this.startShoppingContainer.getPaddingTop()
                            + this.startShoppingContainer.getPaddingBottom()
            );
            this.startShoppingContainer.setVisibility(View.VISIBLE);
        } else {
            // Without the button, the bottom padding falls back to the activity vertical margin
            // dimension.
            this.scrollView.setPaddingRelative(
                    this.scrollView.getPaddingLeft(),
                    this.scrollView.getPaddingTop(),
                    this.scrollView.getPaddingRight(),
                    (int) this.L().getDimension(R.dimen.activity_vertical_margin)
            );
            this.startShoppingContainer.setVisibility(View.GONE);
        }

        // Link taps inside the page go through a WebLinkHandler of type 13 bound to this fragment.
        this.webViewClient = DescriptionWebView.createWebViewClient(
                context,
                new WebLinkHandler(13, this)
        );

        this.webView.setWebViewClient(this.webViewClient);

        // Type 0 serves the back button and type 1 serves the start shopping button.
        this.backButton.setOnClickListener(new BackOrOpenClickListener(this, 0));
        this.startShoppingButton.setOnClickListener(new BackOrOpenClickListener(this, 1));

        return fragmentView;
    }

    @Override
    public final void Y() {
        U = true;

        // Released so the fragment holds no reference to its host after this call.
        this.pageListener = null;
    }

    @Override
    public final void a0() {
        U = true;

        // Both requests are cancelled and both snackbars dismissed. Each step has its own null
        // check, because any of them may not have been created yet.
        if (this.pageRequest != null) {
            this.pageRequest.cancel();
        }

        if (this.slugRequest != null) {
            this.slugRequest.cancel();
        }

        if (this.pageSnackbar != null) {
            this.pageSnackbar.dismiss();
        }

        if (this.slugSnackbar != null) {
            this.slugSnackbar.dismiss();
        }
    }

    @Override
    public final void b0() {
        U = true;

        // Each call starts a fresh load by id, so the page is fetched again even when loadedPage
        // was restored.
        this.loadPage(this.G(), this.pageId);
    }

    @Override
    public final void c0(Bundle outState) {
        outState.putLong("pageId", this.pageId);
        outState.putParcelable("loadedPage", this.loadedPage);
    }

    /**
     * Load page content by its slug.
     */
    public final void loadPageBySlug(final String slug) {

        // When offline, no request is made. Instead a snackbar offers a retry through a
        // ViewClickListener of type 15 that carries the slug.
        if (!ApptonizeApplication.instance.isNetworkConnected()) {

            Snackbar snackbar = SnackbarHelper.make(
                    this.coordinatorLayout,
                    com.bumptech.glide.e_2.f(R.string.snackbar_no_connection),
                    -2
            );

            snackbar.setAction(
                    com.bumptech.glide.e_2.f(R.string.snackbar_retry),
                    new ViewClickListener(this, 15, slug)
            );

            this.pageSnackbar = snackbar;
            snackbar.show();

        } else {

            // The progress bar is turned on only if it is not already visible, so repeated calls
            // do not restart it. Here the dimmed background appears with it, while loadPage hides
            // the web view instead.
            if (this.progressBar != null && this.progressBar.getVisibility() != View.VISIBLE) {
                this.progressBarBackground.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.VISIBLE);
            }

            // The request is kept in slugRequest so that a0 can cancel it. A ResponseHandler of
            // type 9 receives the result together with the slug.
            this.slugRequest = AppUtils.createApiService(0, false).getProductByUrl(slug);
            this.slugRequest.enqueue(new ResponseHandler(this, 9, slug));
        }
    }

    /**
     * Load page content by its ID.
     */
    public final void loadPage(final Context context, final long id) {

        // Same offline path as loadPageBySlug, but the retry is an ItemClickListener of type 0
        // that holds the context and the id.
        if (!ApptonizeApplication.instance.isNetworkConnected()) {

            Snackbar snackbar = SnackbarHelper.make(
                    this.coordinatorLayout,
                    com.bumptech.glide.e_2.f(R.string.snackbar_no_connection),
                    -2
            );

            snackbar.setAction(
                    com.bumptech.glide.e_2.f(R.string.snackbar_retry),
                    new ItemClickListener(this, context, id, 0)
            );

            this.pageSnackbar = snackbar;
            snackbar.show();

        } else {

            if (this.progressBar != null && this.progressBar.getVisibility() != View.VISIBLE) {
                this.webView.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.VISIBLE);
            }

            // The request is held in pageRequest so it can be cancelled. A ContentLoadCallback of
            // type 0 gets the context and the id with the result.
            this.pageRequest = AppUtils.createApiService(0, false).getPage(id);
            this.pageRequest.enqueue(new ContentLoadCallback(this, context, id, 0));
        }
    }

    /**
     * Reports a failed load for the given fragment: it shows the errors as a toast, hides the web
     * view and leaves a retry snackbar in the fragment's coordinator layout.
     */
    public static void showLoadError(
            PageFragment fragment,
            Context context,
            long pageId,
            String[] errorTexts
    ) {

        String errorsString;

        // Several messages are joined with a comma and a line break between them, e.g. {"Not
        // found", "Try later"} becomes "Not found,\nTry later". A null array falls back to the
        // generic loading error text.
        if (errorTexts != null) {
            errorsString = TextUtils.join(",\n", errorTexts);
        } else {
            errorsString = com.bumptech.glide.e_2.f(R.string.error_loading_data_text);
        }

        ToastHelper.create(context, errorsString).show();
        fragment.webView.setVisibility(View.GONE);

        Snackbar snackbar = SnackbarHelper.make(
                fragment.coordinatorLayout,
                com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed),
                -2
        );
        snackbar.setAction(
                com.bumptech.glide.e_2.f(R.string.snackbar_retry),
                new ItemClickListener(fragment, context, pageId, 1)
        );
        // Stored in slugSnackbar, the field that a0 dismisses along with pageSnackbar.
        fragment.slugSnackbar = snackbar;
        snackbar.show();
    }
}
