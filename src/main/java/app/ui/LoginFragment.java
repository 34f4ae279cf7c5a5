/*
 * Shows an email-and-password login form, checks the input locally, and posts the credentials as a
 * JSON body through the API service. Its start-up state (selectedNavDrawerId, actionAfter,
 * orderAsGuestPossible) comes from x on first creation and from the saved Bundle afterwards, under
 * the same keys onSaveInstanceState writes. V inflates, labels and styles the views and attaches
 * listeners built with a reference to this fragment. attemptLogin validates, swaps the login
 * button for a progress bar and enqueues the call, and hideProgress undoes that swap. The
 * in-flight call and the last snackbar are kept in fields so a0 can cancel and dismiss them.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.ui.adapter.ViewClickListener;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;

import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cf.l0_2;
import cf.m0_2;

import app.data.AppUtils;

import helpers.SnackbarHelper;

import app.core.AppConfigHelper;

import network.ApiCall;

import progress.ProgressIndicator;

import fonts.FontUtils;
import fonts.FontWeight;

import net.MediaTypes;

import com.google.android.material.snackbar.Snackbar;

import views.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends androidx.fragment.app.u_2 {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onAttach only when M is non-null and cleared again in Y, so any code reading it must
     * allow for null.
     */
    public LoginCallback loginCallback;
    /**
     * Read with getSerializable from either Bundle, so it is null when the key was never put.
     */
    public AccountMenuAction actionAfter;

    public ProgressIndicator progressBar;

    public CoordinatorLayout coordinatorLayout;
    /**
     * Holds the most recent no-connection snackbar so a0 can dismiss it.
     */
    public Snackbar taskHandle;
    public RelativeLayout parentLayout;

    public EditText emailField;
    public TextView emailTitle;

    public TextView passwordTitle;
    public TextView forgotPasswordTitle;
    public EditText passwordField;

    public Button loginButton;

    public TextView newCustomerTitle;
    public TextView orderAsGuestTitle;
    public TextView noteText;

    /**
     * Decides whether the guest-order link is shown and wired; it stays false unless a Bundle sets
     * it.
     */
    public boolean orderAsGuestPossible = false;

    public long selectedNavDrawerId;

    /**
     * The last login request enqueued; each new attempt replaces the reference, and a0 cancels
     * whatever is stored here.
     */
    public ApiCall pendingCall;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // When M is null nothing is cast and loginCallback keeps its previous value.
        if (M != null) {
            try {
                loginCallback = (LoginCallback) M;
            } catch (ClassCastException e) {
                // A host that does not implement LoginCallback is reported to Crashlytics and then
                // fails the attach with a message naming the missing interface.
                FirebaseCrashlytics.getInstance().recordException(e);
                throw new ClassCastException(M.toString()
                        + " must implement " + LoginCallback.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These keys must match the ones written in onSaveInstanceState, or the restored fields
        // silently fall back to 0, null and false.
        if (savedInstanceState != null) {
            selectedNavDrawerId = savedInstanceState.getLong("selectedNavDrawerId");
            actionAfter = (AccountMenuAction) savedInstanceState.getSerializable("actionAfter");
            orderAsGuestPossible = savedInstanceState.getBoolean("isOrderAsAGuestPossible");

        } else {
            Bundle args = x;

            // First creation requires the Bundle in x; a null one throws instead of leaving the
            // three fields at their defaults.
            if (args == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }

            selectedNavDrawerId = args.getLong("selectedNavDrawerId");
            actionAfter = (AccountMenuAction) args.getSerializable("actionAfter");
            orderAsGuestPossible = args.getBoolean("isOrderAsAGuestPossible");
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tab_login, container, false);

        // coordinatorLayout anchors the no-connection snackbar that attemptLogin shows.
        coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);

        parentLayout = view.findViewById(R.id.parent_layout);

        emailTitle = view.findViewById(R.id.enter_your_email_title);
        emailField = view.findViewById(R.id.email);
        passwordTitle = view.findViewById(R.id.enter_your_password_title);
        forgotPasswordTitle = view.findViewById(R.id.forgot_password_title);
        passwordField = view.findViewById(R.id.password);
        loginButton = view.findViewById(R.id.login);
        progressBar = view.findViewById(R.id.progress_bar);
        newCustomerTitle = view.findViewById(R.id.new_customer_title);
        orderAsGuestTitle = view.findViewById(R.id.order_as_guest_title);
        noteText = view.findViewById(R.id.note_text);

        final Context context = inflater.getContext();

        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));

        // The listeners below receive the inflater's context; attemptLogin hands its Context on to
        // the response handler.
        final Context listenerContext = inflater.getContext();

        emailTitle.setText(e_2.f(R.string.enter_your_email));
        emailField.setHint(e_2.f(R.string.example_gmail_com));
        passwordTitle.setText(e_2.f(R.string.enter_your_password));
        passwordField.setHint(e_2.f(R.string.password));
        forgotPasswordTitle.setText(e_2.f(R.string.forgot_password));
        loginButton.setText(e_2.f(R.string.log_in));
        newCustomerTitle.setText(e_2.f(R.string.new_customer_q));
        orderAsGuestTitle.setText(e_2.f(R.string.order_as_a_guest));
        noteText.setText(e_2.f(R.string.only_registered_users));

        emailTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        emailField.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        passwordTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        forgotPasswordTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        passwordField.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        loginButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        newCustomerTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        orderAsGuestTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        noteText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // With guest orders disallowed the link is GONE, taking no space and getting no click
        // listener.
        if (orderAsGuestPossible) {
            orderAsGuestTitle.setVisibility(View.VISIBLE);
            orderAsGuestTitle.setOnClickListener(new CheckoutClickListener(this, 0));
        } else {
            orderAsGuestTitle.setVisibility(View.GONE);
        }

        // The note is shown when registration is required or when the opening page type is
        // OPENINGPAGE_7.
        if (AppConfigHelper.isRegistrationRequired() || AppConfigHelper.getOpeningPageType() == app.briritia.briritia.app.model.gson.startup.OpeningPageType.OPENINGPAGE_7) {
            noteText.setVisibility(View.VISIBLE);
        } else {
            noteText.setVisibility(View.GONE);
        }

        forgotPasswordTitle.setOnClickListener(new CheckoutClickListener(this, 1));

        passwordField.setOnEditorActionListener(new EditorActionHandler(this, listenerContext, 1));
        loginButton.setOnClickListener(new ViewClickListener(this, 14, listenerContext));

        newCustomerTitle.setOnClickListener(new CheckoutClickListener(this, 2));

        return view;
    }

    @Override
    public final void Y() {
        // Drops the reference to the host that onAttach stored.
        U = true;

        loginCallback = null;
    }

    @Override
    public final void a0() {
        // Cancels the stored request and dismisses the last snackbar; either may be null if no
        // attempt or offline tap has happened.
        U = true;

        if (pendingCall != null) {
            pendingCall.cancel();
        }

        if (taskHandle != null) {
            taskHandle.dismiss();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putLong("selectedNavDrawerId", selectedNavDrawerId);
        outState.putSerializable("actionAfter", actionAfter);
        outState.putBoolean("isOrderAsAGuestPossible", orderAsGuestPossible);
    }

    /**
     * Checks run password first and email last, and each failure overwrites focusView, so focus
     * lands on the email field whenever the email is bad and otherwise on the password. An empty
     * password fails both password checks and the later "required" message replaces "invalid"; a
     * password such as "abc" gets only "invalid" because 3 < 6.
     */
    public final void attemptLogin(Context context) {
        // Clears errors from a previous attempt so only the current input's messages show.
        emailField.setError(null);
        passwordField.setError(null);

        boolean cancel = false;
        View focusView = null;

        if (passwordField.getText().toString().length() < 6) {
            passwordField.setError(e_2.f(R.string.error_password_invalid));
            focusView = passwordField;
            cancel = true;
        }

        if (TextUtils.isEmpty(passwordField.getText().toString())) {
            passwordField.setError(e_2.f(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        }

        if (!AppConfigHelper.isValidEmail(emailField.getText().toString().trim())) {
            emailField.setError(e_2.f(R.string.error_email_invalid));
            focusView = emailField;
            cancel = true;
        }

        if (ViewUtils.isEmpty(emailField)) {
            emailField.setError(e_2.f(R.string.error_field_required));
            focusView = emailField;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();

        } else {
            // No request is made offline; the snackbar is kept in taskHandle so a0 can dismiss it.
            if (!ApptonizeApplication.instance.isNetworkConnected()) {
                taskHandle = SnackbarHelper.createSnackbar(coordinatorLayout, e_2.f(R.string.snackbar_no_connection), -1);
                taskHandle.show();
            } else {

                String email = ViewUtils.getText(emailField);

                String password = passwordField.getText().toString();

                // Blanks and disables the button while the progress bar shows; this is skipped
                // when the bar is absent or already visible, and hideProgress restores both the
                // text and clickability.
                if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                    loginButton.setText("");
                    loginButton.setClickable(false);
                    progressBar.setVisibility(View.VISIBLE);
                }

                // A JSONException is only logged, and the request still goes out with whichever
                // fields were put.
                JSONObject json = new JSONObject();
                try {
                    json.put("email", email);
                    json.put("password", password);
                } catch (JSONException e) {
                    ViewUtils.logException(e);
                }

                l0_2 body = m0_2.c(json.toString(), MediaTypes.parse("application/json; charset=utf-8"));

                // Stored before enqueue so a0 can cancel it even while it is still running.
                pendingCall = AppUtils.createApiService(0, false).login(body);

                pendingCall.enqueue(new ResponseHandler(this, 8, context));
            }
        }
    }

    /**
     * Guarded on the bar not being GONE, so calling it when no attempt is showing progress changes
     * nothing.
     */
    public static void hideProgress(LoginFragment instance) {
        if (instance.progressBar != null && instance.progressBar.getVisibility() != View.GONE) {
            instance.progressBar.setVisibility(View.GONE);
            instance.loginButton.setText(e_2.f(R.string.log_in));
            instance.loginButton.setClickable(true);
        }
    }
}
