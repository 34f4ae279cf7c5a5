/*
 * Fragment for a change-password form with new and confirm fields, a back button and a save action
 * in the toolbar. V builds the view, reads the customer id and identifier from GuestCheckoutStore,
 * and wires the buttons to click handlers that receive this fragment. a0 cancels any
 * pendingRequest and dismisses the loader snackbar. hideProgress swaps the progress bar back for
 * the save action. The two customer keys are also saved into the instance-state bundle and
 * restored from it.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.checkout.GuestCheckoutStore;
import app.clicks.ClickHandler;
import app.core.AppConfigHelper;
import app.ui.adapter.ViewClickListener;
import c3.PasswordListener;
import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import network.ApiCall;
import progress.ProgressIndicator;
import fonts.FontUtils;
import fonts.FontWeight;
import com.google.android.material.snackbar.Snackbar;

public class ChangePasswordFragment extends androidx.fragment.app.u_2 {
    public static final int DEFAULT_ID = 0;

    /**
     * Set in onAttach; V also casts it to MainActivity, so the host must satisfy both types.
     */
    public PasswordListener listener;
    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout parentLayout;
    public ImageButton backButton;
    public TextView toolbarTitleView;
    public TextView actionTitleView;
    public TextView newPasswordTitle;
    public EditText newPasswordInput;
    public TextView confirmPasswordTitle;
    public EditText confirmPasswordInput;
    public ProgressIndicator progressBar;
    /**
     * Request in flight, if any; a0 cancels it when it is non-null.
     */
    public ApiCall pendingRequest;
    public Snackbar loader;

    public String customerId;
    public String customerIdentifier;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the cast fails, the error is recorded in Crashlytics and attach fails with a
            // ClassCastException that names the required interface.
            this.listener = (PasswordListener) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement " + PasswordListener.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the customer keys; V reads them again from GuestCheckoutStore, which overwrites
        // these values each time the view is built.
        if (savedInstanceState != null) {
            customerId = savedInstanceState.getString("customerId");
            customerIdentifier = savedInstanceState.getString("customerIdentifier");
        }
    }

    @Override
    public final View V(LayoutInflater inflater,
                        ViewGroup container) {
        MainActivity mainActivity = (MainActivity) listener;
        NavigationHelper.setupNavigation(mainActivity, false, false, 1);
        mainActivity.updateNavDrawerSelection(-1L, null);
        mainActivity.updateTabSelection(null);

        View view = inflater.inflate(R.layout.fragment_change_password, container, false);

        // Keys written by AccountRequestCallback after a profile load; null is passed as the
        // fallback when a key is absent.
        customerId = GuestCheckoutStore.readString("customer_id", null);
        customerIdentifier = GuestCheckoutStore.readString("customer_identifier", null);

        // Looked up outside the inflated view rather than inside it.
        coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);
        parentLayout = view.findViewById(R.id.parent_layout);
        backButton = view.findViewById(R.id.icon1);
        toolbarTitleView = view.findViewById(R.id.toolbar_title);
        actionTitleView = view.findViewById(R.id.action_title);
        progressBar = view.findViewById(R.id.action_progress_bar);
        newPasswordTitle = view.findViewById(R.id.new_password_title);
        newPasswordInput = view.findViewById(R.id.new_password);
        confirmPasswordTitle = view.findViewById(R.id.confirm_password_title);
        confirmPasswordInput = view.findViewById(R.id.confirm_password);

        Context context = inflater.getContext();
        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        backButton.setImageResource(R.drawable.icon_triangular_left);

        Context ctx = inflater.getContext();
        toolbarTitleView.setText(e_2.f(R.string.change_password));
        actionTitleView.setText(e_2.f(R.string.toolbar_save_button));
        newPasswordTitle.setText(e_2.f(R.string.new_password));
        confirmPasswordTitle.setText(e_2.f(R.string.confirm_password));

        toolbarTitleView.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        actionTitleView.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        newPasswordTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        newPasswordInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        confirmPasswordTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        confirmPasswordInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // Both handlers receive this fragment and the code 9; the save handler also receives the
        // inflater's context.
        backButton.setOnClickListener(new ClickHandler(9, this));
        actionTitleView.setOnClickListener(new ViewClickListener(this, 9, ctx));

        return view;
    }

    @Override
    public final void Y() {
        U = true;
        // Clearing the listener drops this fragment's reference to its host.
        this.listener = null;
    }

    @Override
    public final void a0() {
        U = true;
        // Either field may be null if nothing was started, so each is checked before use.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        if (loader != null) {
            loader.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the two keys that onCreate reads back.
        outState.putString("customerId", customerId);
        outState.putString("customerIdentifier", customerIdentifier);
    }

    /**
     * Does nothing when the progress bar is missing or already GONE. Otherwise it hides the bar
     * and makes the save action visible and clickable again, so another save can be started.
     */
    public static void hideProgress(ChangePasswordFragment content) {
        View container = content.progressBar;
        if (container != null && container.getVisibility() != View.GONE) {
            content.progressBar.setVisibility(View.GONE);
            content.actionTitleView.setVisibility(View.VISIBLE);
            content.actionTitleView.setClickable(true);
        }
    }
}
