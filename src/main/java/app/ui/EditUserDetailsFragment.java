/*
 * Shows a profile-editing screen made of a toolbar (back button, title, and a save action that can
 * be swapped for a progress indicator) above a ViewPager2 whose pages are bound to a TabLayout.
 * The user data and the focusRequiredPhoneFields flag travel through a Bundle under the keys
 * "userData" and "focusRequiredPhoneFields": newInstance writes them, U reads them from saved
 * state or from this.x, and c0 writes them back. T requires the object returned by E() to
 * implement UserDetailsCallbacks, and V further casts that object to MainActivity. X tears down
 * the tab mediator and adapter, a0 cancels pendingCall and dismisses messageBar, and hideProgress
 * restores the save action after work ends.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k1_2;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager2.widget.ViewPager2;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;

import callbacks.UserDetailsCallbacks;

import com.bumptech.glide.e_2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ab.CompatUtils;

import app.core.AppConfigHelper;

import text.TextFormatter;

import network.ApiCall;

import progress.ProgressIndicator;

import fonts.FontUtils;
import fonts.FontWeight;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.adapter.ViewClickListener;

import app.clicks.ClickHandler;

import z.TabConfigStrategy;

public class EditUserDetailsFragment extends androidx.fragment.app.u_2 {

    /**
     * Page the pager opens on, set without a scroll animation.
     */
    public static final int START_POSITION = 0;

    /**
     * Set in T and cleared in Y; V casts it to MainActivity, so a host that implements the
     * interface but is not a MainActivity fails with ClassCastException.
     */
    public UserDetailsCallbacks callbacks;

    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout parentLayout;
    public ImageButton backButton;
    public TextView toolbarTitle;
    public TextView actionTitle;
    public ProgressIndicator actionProgressBar;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public OrderPagerAdapter pagerAdapter;
    public TabLayoutMediator tabMediator;

    /**
     * Cancelled in a0 only when non-null.
     */
    public ApiCall pendingCall;
    public Snackbar messageBar;

    public UserData userData;
    /**
     * Saved and restored alongside userData under its own key.
     */
    public boolean focusRequiredPhoneFields;

    /**
     * The keys written here must match the ones U reads and c0 writes, or restored values come
     * back null or false.
     */
    public static EditUserDetailsFragment newInstance(final UserData userData, final boolean focusRequiredPhoneFields) {
        final EditUserDetailsFragment fragment = new EditUserDetailsFragment();

        final Bundle args = new Bundle();
        args.putParcelable("userData", userData);
        args.putBoolean("focusRequiredPhoneFields", focusRequiredPhoneFields);
        fragment.o0(args);

        return fragment;
    }

    @Override

    public final void T(final Context context) {
        super.T(context);
        // A host without the interface is logged to Crashlytics and then rethrown with a message
        // naming the host and the required interface.
        try {
            callbacks = (UserDetailsCallbacks) E();
        } catch (final ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + UserDetailsCallbacks.class.getSimpleName());
        }
    }

    @Override
    public final void U(final Bundle savedInstanceState) {
        super.U(savedInstanceState);
        // Saved state takes priority over the arguments, so values written by c0 win when the
        // fragment is recreated.
        if (savedInstanceState != null) {
            // Get the data from the saved instance variables.
            userData = savedInstanceState.getParcelable("userData");
            focusRequiredPhoneFields = savedInstanceState.getBoolean("focusRequiredPhoneFields");
        } else {
            // Get the data from the fragment's arguments.
            if (this.x == null) {
                // Missing arguments throw at once instead of leaving userData null for later code.
                throw new IllegalArgumentException("getArguments() == null");
            } else {
                userData = this.x.getParcelable("userData");
                focusRequiredPhoneFields = this.x.getBoolean("focusRequiredPhoneFields");
            }
        }
    }

    @Override
    public final View V(final LayoutInflater inflater, final ViewGroup container) {
        NavigationHelper.setupNavigation((MainActivity) callbacks, false, false, 1);
        ((MainActivity) callbacks).updateNavDrawerSelection(-1L, null);
        ((MainActivity) callbacks).updateTabSelection(null);

        final View view = inflater.inflate(R.layout.fragment_tabs_edit_user_details, container, false);

        // Looked up on the object E() returns rather than on the inflated view, so this layout
        // comes from outside the fragment's own view.
        coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);
        parentLayout = view.findViewById(R.id.parent_layout);
        backButton = view.findViewById(R.id.icon1);
        toolbarTitle = view.findViewById(R.id.toolbar_title);
        actionTitle = view.findViewById(R.id.action_title);
        actionProgressBar = view.findViewById(R.id.action_progress_bar);
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tab_layout);

        final Context context = inflater.getContext();

        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        backButton.setImageResource(R.drawable.icon_triangular_left);

        tabLayout.setBackgroundColor(AppConfigHelper.getTopBarColor(context));
        // Unselected tabs use the top bar text colour and the selected tab uses a variant of it
        // computed by CompatUtils.darkenColor with 0.85f.
        tabLayout.setTabTextColors(AppConfigHelper.getTopBarTextColor(context), CompatUtils.darkenColor(0.85f, AppConfigHelper.getTopBarTextColor(context)));
        tabLayout.setSelectedTabIndicatorColor(AppConfigHelper.getMainColor(context));
        // The tab strip is shown only for corporate accounts, but the pager is built and attached
        // in both cases.
        tabLayout.setVisibility(AppConfigHelper.isCorporateAccount() ? View.VISIBLE : View.GONE);

        toolbarTitle.setText(e_2.f(R.string.edit_your_profile));
        actionTitle.setText(e_2.f(R.string.toolbar_save_button));
        // Set the font.
        toolbarTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        actionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        final androidx.fragment.app.r0_2 fragmentManager = F();
        final k1_2 viewLifecycleOwner = this.f0_3;
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        viewLifecycleOwner.c();
        LifecycleRegistry lifecycle = viewLifecycleOwner.v;
        // The adapter is built from the view lifecycle, so it cannot be created until that
        // lifecycle owner exists.
        pagerAdapter = new OrderPagerAdapter(this, fragmentManager.manager, lifecycle);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(START_POSITION, false);
        // ViewPager2 keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // TabLayoutMediator.attach needs the pager to already have its adapter, which is why
        // setAdapter runs first.
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, new TabConfigStrategy(5));
        tabMediator.attach();
        // Applied after attach, once the mediator has created the tabs.
        TextFormatter.applyTabTypeface(tabLayout, FontUtils.getTypeface(FontWeight.MEDIUM));

        // Set a click listener on the navigate button in the header.
        backButton.setOnClickListener(new ClickHandler(11, this));
        actionTitle.setOnClickListener(new ViewClickListener(this, 11, context));

        return view;
    }

    @Override
    public final void X() {
        U = true;
        // The mediator is detached before the adapter is removed from the pager, so its listeners
        // on both are removed before the adapter is dropped.
        tabMediator.detach();
        tabMediator = null;
        viewPager.setAdapter(null);
        pagerAdapter = null;
    }

    @Override
    public final void Y() {
        U = true;
        callbacks = null;
    }

    @Override
    public final void a0() {
        U = true;

        // A call that was never started leaves this null, so the null check is needed.
        if (pendingCall != null) {
            // Cancel the pending API call.
            pendingCall.cancel();
        }
        final Snackbar bar = messageBar;
        if (bar != null) {
            // Dismissed only when a bar was stored.
            bar.dismiss();
        }
    }

    @Override
    public final void c0(final Bundle outState) {
        // Writes the same two keys that U reads back when savedInstanceState is not null.
        outState.putParcelable("userData", userData);
        outState.putBoolean("focusRequiredPhoneFields", focusRequiredPhoneFields);
    }

    public static void hideProgress(final EditUserDetailsFragment fragment) {
        // Does nothing when the indicator is null or already GONE, so repeated calls are harmless.
        if (fragment.actionProgressBar != null && fragment.actionProgressBar.getVisibility() != View.GONE) {
            // Hide the progress indicator again.
            fragment.actionProgressBar.setVisibility(View.GONE);
            // Reshow the action text view again.
            fragment.actionTitle.setVisibility(View.VISIBLE);
            // Makes the save text tappable again now that it is visible.
            fragment.actionTitle.setClickable(true);
        }
    }
}
