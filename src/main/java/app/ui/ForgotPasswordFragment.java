/*
 * Password-reset form. V inflates the layout, applies colors, localized texts and fonts, and wires
 * the back button, the reset button and the keyboard's done action. attemptPasswordReset validates
 * the email, checks connectivity and posts the address as JSON through the API service. While that
 * call runs, the progress bar takes the place of the button text. The enqueued call is kept in
 * pendingRequest so a0 can cancel it, and ResponseHandler receives its result.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

import network.ApiCall;
import app.core.AppConfigHelper;
import app.data.AppUtils;
import app.ui.adapter.ViewClickListener;
import callbacks.ForgotPasswordListener;
import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import fonts.FontUtils;
import fonts.FontWeight;
import app.clicks.ClickHandler;
import helpers.SnackbarHelper;
import okhttp3.MediaType;
import http.RequestBodies;
import cf.l0_2;
import net.MediaTypes;
import progress.ProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import views.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment shows the form for a password reset.
 */
public class ForgotPasswordFragment extends androidx.fragment.app.u_2 {
    public static final int DEFAULT_VALUE = 0;

    public ImageButton backButton;
    public RelativeLayout rootLayout;
    public TextView toolbarTitle;
    public TextView actionTitle;
    public TextView descriptionText;
    public TextView emailTitle;
    public EditText emailInput;
    public Button resetButton;
    public ProgressIndicator progressBar;

    public CoordinatorLayout coordinatorLayout;
    public Snackbar snackbar;

    // 回调
    public ForgotPasswordListener listener;
    /**
     * Last enqueued reset call. It stays null until attemptPasswordReset sends one.
     */
    public ApiCall pendingRequest;

    /**
     * Binds listener by casting the result of E(). A failed cast is recorded in Crashlytics and
     * rethrown with a message naming the required interface, so an unsuitable host fails here
     * rather than later in V.
     */
    @Override
    public final void T(Context ctx) {
        super.T(ctx);

        try {
            this.listener = (ForgotPasswordListener) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            throw new ClassCastException(E().toString() + " must implement " + ForgotPasswordListener.class.getSimpleName());
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        // listener must already be bound by T and must be a MainActivity, otherwise this cast
        // throws.
        MainActivity activity = (MainActivity) listener;

        NavigationHelper.setupNavigation(activity, false, false, 1);
        activity.updateNavDrawerSelection(-1, null);
        // No item in bottom bar should be highlighted
        activity.updateTabSelection(null);

        // cast views
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // Looked up through E() rather than in the inflated view; it anchors the no-connection
        // snackbar.
        coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);
        rootLayout = view.findViewById(R.id.parent_layout);
        backButton = view.findViewById(R.id.icon1);
        toolbarTitle = view.findViewById(R.id.toolbar_title);
        actionTitle = view.findViewById(R.id.action_title);
        descriptionText = view.findViewById(R.id.description);
        emailTitle = view.findViewById(R.id.email_title);
        emailInput = view.findViewById(R.id.email);
        resetButton = view.findViewById(R.id.reset_password);
        progressBar = view.findViewById(R.id.progress_bar);

        // adapt views
        Context ctx = inflater.getContext();
        rootLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(ctx));
        backButton.setImageResource(R.drawable.icon_triangular_left);

        // set text from localization
        Context listenerContext = inflater.getContext();
        toolbarTitle.setText(e_2.f(R.string.request_password));
        actionTitle.setText(e_2.f(R.string.toolbar_next_button));
        emailInput.setHint(e_2.f(R.string.example_gmail_com));
        emailTitle.setText(e_2.f(R.string.email_address));
        descriptionText.setText(e_2.f(R.string.send_reset_description));
        resetButton.setText(e_2.f(R.string.reset_password));
        actionTitle.setVisibility(View.GONE);
        // apply fonts
        toolbarTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        actionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        descriptionText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        emailTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        emailInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        resetButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // Add on click listeners
        backButton.setOnClickListener(new ClickHandler(12, this));
        // Kind 0 makes EditorActionHandler hide the keyboard and call attemptPasswordReset on the
        // done action.
        emailInput.setOnEditorActionListener(new EditorActionHandler(this, listenerContext, 0));
        resetButton.setOnClickListener(new ViewClickListener(this, 12, listenerContext));

        return view;
    }

    /**
     * Clears listener, so this fragment no longer refers to its host; later code reaching listener
     * would find null.
     */
    @Override
    public final void Y() {
        U = true;

        this.listener = null;
    }

    /**
     * Cancels a reset call still in flight and dismisses a shown snackbar. Both are null-checked
     * because neither exists until attemptPasswordReset has created it.
     */
    @Override
    public final void a0() {
        U = true;

        if (pendingRequest != null) { pendingRequest.cancel(); }

        if (snackbar != null) { snackbar.dismiss(); }
    }

    /**
     * Exactly one outcome follows: a field error with focus, a no-connection snackbar, or a sent
     * request. The request is skipped silently if the progress bar shows one is already running.
     */
    public final void attemptPasswordReset(Context ctx) {
        this.emailInput.setError(null);

        View error = null;
        boolean cancel = false;

        // validate email
        String email = this.emailInput.getText().toString().trim();
        if (!AppConfigHelper.isValidEmail(email)) {
            this.emailInput.setError(e_2.f(R.string.error_email_invalid));
            error = this.emailInput;
            cancel = true;
        }

        // This check runs after the format check, so an empty field ends with the required-field
        // error replacing the invalid-email one. Whenever cancel is true, error points at
        // emailInput.
        if (ViewUtils.isEmpty(this.emailInput)) {
            this.emailInput.setError(e_2.f(R.string.error_field_required));
            error = this.emailInput;
            cancel = true;
        }

        if (cancel) {
            error.requestFocus();
        } else if (!(ApptonizeApplication.instance.isNetworkConnected())) {
            snackbar = SnackbarHelper.createSnackbar(
                    this.coordinatorLayout,
                    e_2.f(R.string.snackbar_no_connection),
                    -1);
            snackbar.show();
        } else {
            // A visible progress bar (0 is View.VISIBLE) means a request is pending, so a second
            // tap or done action does nothing.
            if (this.progressBar != null && this.progressBar.getVisibility() == 0) {
                return;
            }
            // The body is a JSON object with one "email" key holding this trimmed text. If put
            // throws, the exception is only logged and the request is still sent.
            String trimmedText = ViewUtils.getTrimmedText(this.emailInput);
            showProgressBar();
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("email", trimmedText);
            } catch (JSONException e) {
                ViewUtils.logException(e);
            }
            String jsonString = jsonObject.toString();
            MediaType mediaType = MediaTypes.parse("application/json; charset=utf-8");
            l0_2 body = RequestBodies.create(jsonString, mediaType);
            final Context captured = ctx;
            // The call is stored before enqueue, so a0 can cancel it while it runs.
            pendingRequest = AppUtils.createApiService(
                        DEFAULT_VALUE,
                        false)
                    .resetPassword(body);
            pendingRequest.enqueue(new ResponseHandler(this, 7, captured));
        }
    }

    /**
     * Hides the bar (8 is View.GONE) and restores the button's label and clickability. It does
     * nothing when the bar is absent or already gone, so repeated calls change nothing.
     */
    public static void hideProgressBar(ForgotPasswordFragment fragment) {
        View progress = fragment.progressBar;
        if (progress != null && progress.getVisibility() != 8) {
            fragment.progressBar.setVisibility(8);
            fragment.resetButton.setText(e_2.f(R.string.reset_password));
            fragment.resetButton.setClickable(true);
        }
    }

    /**
     * Blanks and disables the reset button before showing the bar, so the button cannot start
     * another request. It is skipped when the bar is absent or already visible.
     */
    private void showProgressBar() {
        View progress = this.progressBar;
        if (progress == null || progress.getVisibility() == 0) {
            return;
        }
        resetButton.setText("");
        resetButton.setClickable(false);
        this.progressBar.setVisibility(0);
    }
}
