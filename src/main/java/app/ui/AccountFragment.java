/*
 * Shows the signed-in customer's profile screen: it reads the stored customer id and identifier,
 * requests the account over the network, and shows name, email, addresses and option rows whose
 * visibility depends on the configured shop platform. V builds the view and registers click
 * listeners keyed by small action codes, b0 starts loadUserProfile each time it runs, and a0
 * cancels the four request fields and dismisses the snackbar and dialogs. Each network method
 * first checks connectivity and otherwise shows a snackbar whose retry action repeats the same
 * request with the same arguments. When connected it shows the one shared loading dialog and
 * enqueues a call whose callback receives this fragment. c0 writes the values that U reads back.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import e.BaseDialog;
import analytics.AnalyticsLogger;
import app.callbacks.NavigationCallbacks;
import c3.ProfileHost;
import app.checkout.FeatureFlags;
import app.checkout.GuestCheckoutStore;
import app.core.AppConfigHelper;
import app.data.AppUtils;
import app.dialogs.NewsletterUpdateListener;
import fonts.FontUtils;
import fonts.FontWeight;
import helpers.SnackbarHelper;
import http.RequestBodies;
import net.MediaTypes;
import network.ApiCall;
import app.ui.adapter.CheckoutOptionAdapter;
import views.ViewUtils;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.material.snackbar.Snackbar;

public class AccountFragment extends androidx.fragment.app.u_2 implements NavigationCallbacks {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Set from E() in T and cleared in Y; V and logOut cast it to MainActivity, so a host of
     * another type fails there with ClassCastException.
     */
    public ProfileHost host;
    /**
     * Comes from the argument bundle or from saved state in U; V passes it to
     * updateNavDrawerSelection so the matching drawer entry is marked.
     */
    public long selectedNavDrawerId;

    /**
     * Holds only the most recent no-connection snackbar, so a0 dismisses that one; each network
     * method overwrites the reference when it shows a new one.
     */
    public Snackbar snackbar = null;
    /**
     * Dismissed by a0, and only when it is non-null and currently showing.
     */
    public BaseDialog dialog = null;
    /**
     * The single progress dialog for this screen; showLoadingDialog replaces it and
     * dismissLoadingDialog closes it.
     */
    public BaseDialog loadingDialog = null;
    /**
     * Each request field is overwritten by the next request of its kind, and a0 cancels whichever
     * of them is non-null.
     */
    public ApiCall loadProfileCall = null;
    public ApiCall additionalCall = null;
    public ApiCall updateNewsletterCall = null;
    public ApiCall updatePersonalCall = null;

    public CoordinatorLayout coordinatorLayout;
    public ImageButton backButton;
    public TextView toolbarTitle;
    public TextView actionTitle;
    public Toolbar toolbar;

    public RelativeLayout profileDataContainer;
    public TextView companyNameText;
    public TextView fullNameText;
    public TextView emailText;
    public ImageButton editProfileIcon;

    public LinearLayout profileOptionsContainer;
    public TextView changePasswordText;
    public View dividerChangePassword;
    public TextView ordersText;
    public TextView messagesText;
    public View messagesDivider;
    public TextView addressesText;
    public TextView addTitleText;
    public LinearLayout addAddressInfoContainer;
    public ImageButton homeIconButton;
    public TextView plusHomeIcon;
    public TextView addAddressTitle;
    public RecyclerView addressesRecyclerView;
    public CheckoutOptionAdapter addressAdapter;

    public SwitchCompat newslettersSwitch;
    public TextView newslettersDescription;
    public Button signOutButton;
    public TextView accountDeletionText;

    /**
     * Read from GuestCheckoutStore in V and sent with the account request; both are null when
     * nothing has been stored under their keys.
     */
    public String customerId = null;
    public String customerIdentifier = null;
    /**
     * Round-tripped through the saved-state bundle under the key userData as a Parcelable.
     */
    public UserData userData = null;

    /**
     * Stores j under selectedNavDrawerId, the same key U reads from the argument bundle when no
     * saved state exists.
     */
    public static AccountFragment newInstance(long j) {
        AccountFragment fragment = new AccountFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("selectedNavDrawerId", j);
        fragment.o0(bundle);
        return fragment;
    }

    /**
     * A null list and an empty list both hide the recycler and show the add-address prompt;
     * otherwise the prompt is hidden and the recycler shown.
     */
    public final void showAddresses(ArrayList list) {
        if (list == null || list.isEmpty()) {
            addressesRecyclerView.setVisibility(View.GONE);
            addAddressInfoContainer.setVisibility(View.VISIBLE);
        } else {
            addAddressInfoContainer.setVisibility(View.GONE);
            addressesRecyclerView.setVisibility(View.VISIBLE);
        }
        CheckoutOptionAdapter adapter = addressAdapter;
        ArrayList items = adapter.items;
        // The adapter's own list is cleared and refilled in place, so a null input still empties
        // any addresses shown before, and the adapter keeps the same list object.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // The whole list is redrawn because any number of items may have been replaced, e.g. three
        // old addresses swapped for one new one.
        adapter.notifyDataSetChanged();
    }

    /**
     * Re-fetches the profile with the ids currently held, so every run of b0 starts a new request
     * and replaces loadProfileCall.
     */
    @Override
    public final void b0() {
        super.U = true;
        loadUserProfile(G(), customerId, customerIdentifier);
    }

    /**
     * Does nothing when no loading dialog exists yet or when it is already hidden.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Tears down what could outlive the screen: the loading dialog, all four request fields, the
     * last snackbar and the dialog field; null fields are skipped one by one.
     */
    @Override
    public final void a0() {
        super.U = true;
        dismissLoadingDialog();
        if (loadProfileCall != null) {
            loadProfileCall.cancel();
        }
        if (additionalCall != null) {
            additionalCall.cancel();
        }
        if (updateNewsletterCall != null) {
            updateNewsletterCall.cancel();
        }
        if (updatePersonalCall != null) {
            updatePersonalCall.cancel();
        }
        if (snackbar != null) {
            snackbar.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Saved state takes priority: when it is present, all four values come from it and the
     * argument bundle is not read at all. Without saved state the argument bundle must exist,
     * otherwise IllegalArgumentException is thrown; only selectedNavDrawerId comes from it.
     */
    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);
        if (savedInstanceState != null) {
            selectedNavDrawerId = savedInstanceState.getLong("selectedNavDrawerId");
            customerId = savedInstanceState.getString("customerId");
            customerIdentifier = savedInstanceState.getString("customerIdentifier");
            userData = savedInstanceState.getParcelable("userData");
            return;
        }
        BaseBundle bundle = this.x;
        if (bundle != null) {
            selectedNavDrawerId = bundle.getLong("selectedNavDrawerId");
        } else {
            throw new IllegalArgumentException("getArguments() == null");
        }
    }

    /**
     * Configures the host before inflating: navigation setup depends on whether the bottom bar
     * includes MENU, and the drawer and tab selection are moved to the account entry. It then
     * inflates the layout, binds every view, applies platform rules, texts and fonts, creates the
     * address adapter and attaches all listeners.
     */
    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        ProfileHost profileHost = this.host;
        long j = this.selectedNavDrawerId;

        int i = 0;
        MainActivity mainActivity = (MainActivity) profileHost;
        FeatureFlags bottomNavAdapter = mainActivity.bottomNavAdapter;
        // z is true only when a bottom bar adapter exists and contains MENU; a null adapter counts
        // as false rather than failing.
        boolean z = bottomNavAdapter != null && bottomNavAdapter.contains(BottomBarMenuType.MENU);
        NavigationHelper.setupNavigation(mainActivity, z, true, 1);
        mainActivity.updateNavDrawerSelection(j, StartupUrls.URL_ACCOUNT);
        mainActivity.updateTabSelection(BottomBarMenuType.PROFILE);

        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The ids are re-read from storage on every view creation, which overrides any values U
        // restored from saved state.
        customerId = GuestCheckoutStore.readString("customer_id", null);
        customerIdentifier = GuestCheckoutStore.readString("customer_identifier", null);

        // Looked up on E() rather than on the inflated view; the no-connection snackbars of this
        // screen are attached to it.
        coordinatorLayout = (CoordinatorLayout) E().findViewById(R.id.fragment_coordinator_layout);

        backButton = (ImageButton) view.findViewById(R.id.icon1);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        actionTitle = (TextView) view.findViewById(R.id.action_title);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        profileDataContainer = (RelativeLayout) view.findViewById(R.id.profile_data_container);
        companyNameText = (TextView) view.findViewById(R.id.user_company_name);
        fullNameText = (TextView) view.findViewById(R.id.user_full_name);
        emailText = (TextView) view.findViewById(R.id.user_email);
        editProfileIcon = (ImageButton) view.findViewById(R.id.edit_profile_icon);

        profileOptionsContainer = (LinearLayout) view.findViewById(R.id.profile_options_container);
        changePasswordText = (TextView) view.findViewById(R.id.change_password);
        dividerChangePassword = view.findViewById(R.id.divider_change_password);
        ordersText = (TextView) view.findViewById(R.id.orders);
        view.findViewById(R.id.divider_orders);
        messagesText = (TextView) view.findViewById(R.id.messages);
        messagesDivider = view.findViewById(R.id.divider_messages);
        addressesText = (TextView) view.findViewById(R.id.addresses);
        addTitleText = (TextView) view.findViewById(R.id.add_title);
        addAddressInfoContainer = (LinearLayout) view.findViewById(R.id.add_address_info_container);
        homeIconButton = (ImageButton) view.findViewById(R.id.home_icon);
        plusHomeIcon = (TextView) view.findViewById(R.id.plus_home_icon);
        addAddressTitle = (TextView) view.findViewById(R.id.add_address_title);
        addressesRecyclerView = (RecyclerView) view.findViewById(R.id.addresses_recyclerview);

        newslettersSwitch = (SwitchCompat) view.findViewById(R.id.newsletters_switch);
        newslettersDescription = (TextView) view.findViewById(R.id.newsletters_description);
        signOutButton = (Button) view.findViewById(R.id.sign_out);
        accountDeletionText = (TextView) view.findViewById(R.id.account_deletion);

        Context context = inflater.getContext();

        profileDataContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        profileOptionsContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));

        backButton.setImageResource(R.drawable.icon_triangular_left);
        homeIconButton.setImageResource(SnackbarHelper.getHomeIconResource());
        editProfileIcon.setImageResource(SnackbarHelper.getEditIconResource());

        // mutate() gives this view its own drawable state, so changing the stroke does not alter
        // other views sharing the same background resource.
        GradientDrawable gradientDrawable = (GradientDrawable) plusHomeIcon.getBackground().mutate();
        int dimensionPixelSize = (int) com.bumptech.glide.f_2.c(1.0f);

        gradientDrawable.setStroke(dimensionPixelSize, AppConfigHelper.getRegularIconsColor(context));

        // The company name row is shown only for corporate accounts.
        companyNameText.setVisibility(AppConfigHelper.isCorporateAccount() ? View.VISIBLE : View.GONE);

        // LIGHTSPEED shows profile editing, password change and newsletter controls and hides the
        // add link; SHOPIFY does the reverse. Any other platform keeps the layout's own visibility
        // for these views.
        if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            editProfileIcon.setVisibility(View.VISIBLE);
            addTitleText.setVisibility(View.GONE);

            changePasswordText.setVisibility(View.VISIBLE);
            dividerChangePassword.setVisibility(View.VISIBLE);

            newslettersSwitch.setVisibility(View.VISIBLE);
            newslettersDescription.setVisibility(View.VISIBLE);
        } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            editProfileIcon.setVisibility(View.GONE);
            addTitleText.setVisibility(View.VISIBLE);

            changePasswordText.setVisibility(View.GONE);
            dividerChangePassword.setVisibility(View.GONE);

            newslettersSwitch.setVisibility(View.GONE);
            newslettersDescription.setVisibility(View.GONE);
        }

        // The messages row and its divider both need the show flag and a non-null page id; either
        // missing hides both.
        messagesText.setVisibility(AppConfigHelper.isShowMessagesPage2() && AppConfigHelper.getPageIdMessages2() != null ?
                View.VISIBLE : View.GONE);
        messagesDivider.setVisibility(AppConfigHelper.isShowMessagesPage2() && AppConfigHelper.getPageIdMessages2() != null ?
                View.VISIBLE : View.GONE);

        Context appCompatContext = inflater.getContext();

        toolbarTitle.setText(com.bumptech.glide.e_2.f(R.string.my_profile));
        actionTitle.setText(com.bumptech.glide.e_2.f(R.string.toolbar_next_button));

        changePasswordText.setText(com.bumptech.glide.e_2.f(R.string.change_password));
        ordersText.setText(com.bumptech.glide.e_2.f(R.string.orders));
        messagesText.setText(com.bumptech.glide.e_2.f(R.string.messages));
        addressesText.setText(com.bumptech.glide.e_2.f(R.string.addresses));
        addTitleText.setText(com.bumptech.glide.e_2.f(R.string.add));
        addAddressTitle.setText(com.bumptech.glide.e_2.f(R.string.add_address));

        signOutButton.setText(com.bumptech.glide.e_2.f(R.string.sign_out));

        newslettersSwitch.setText(com.bumptech.glide.e_2.f(R.string.newsletters));
        newslettersDescription.setText(com.bumptech.glide.e_2.f(R.string.newsletters_description));
        accountDeletionText.setText(com.bumptech.glide.e_2.f(R.string.account_deletion));

        // The screen starts in the empty-address state until showAddresses receives data.
        addressesRecyclerView.setVisibility(View.GONE);
        addAddressInfoContainer.setVisibility(View.VISIBLE);

        actionTitle.setVisibility(View.GONE);

        FontWeight fontWeight = FontWeight.BOLD;

        // Weights used: bold title, semi-bold action title, medium profile text, semi-bold option
        // rows and switch, regular description and sign-out; the deletion link is set semi-bold
        // directly even though fontWeight is REGULAR at that point.
        toolbarTitle.setTypeface(FontUtils.getTypeface(fontWeight));
        actionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        fontWeight = FontWeight.MEDIUM;

        companyNameText.setTypeface(FontUtils.getTypeface(fontWeight));
        fullNameText.setTypeface(FontUtils.getTypeface(fontWeight));
        emailText.setTypeface(FontUtils.getTypeface(fontWeight));

        fontWeight = FontWeight.SEMI_BOLD;

        changePasswordText.setTypeface(FontUtils.getTypeface(fontWeight));
        ordersText.setTypeface(FontUtils.getTypeface(fontWeight));
        messagesText.setTypeface(FontUtils.getTypeface(fontWeight));
        addressesText.setTypeface(FontUtils.getTypeface(fontWeight));
        addTitleText.setTypeface(FontUtils.getTypeface(fontWeight));
        addAddressTitle.setTypeface(FontUtils.getTypeface(fontWeight));

        newslettersSwitch.setTypeface(FontUtils.getTypeface(fontWeight));

        fontWeight = FontWeight.REGULAR;

        newslettersDescription.setTypeface(FontUtils.getTypeface(fontWeight));
        accountDeletionText.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        signOutButton.setTypeface(FontUtils.getTypeface(fontWeight));

        // Create adapter
        addressAdapter = new CheckoutOptionAdapter(new ArrayList<>(), this);
        // Stable ids are switched on before the adapter is attached, since RecyclerView rejects
        // that change once the adapter has registered observers.
        addressAdapter.setHasStableIds(true);

        addressesRecyclerView.setAdapter(addressAdapter);
        // With no item animator, refreshes from showAddresses redraw rows without animation.
        addressesRecyclerView.setItemAnimator(null);

        ViewUtils.setLinearLayoutManager(1, addressesRecyclerView);

        // Action codes 0 to 7 pick the branch inside NavigationClickListener4; i is still 0 here,
        // so the back button gets code 0.
        backButton.setOnClickListener(new NavigationClickListener4(this, i));
        changePasswordText.setOnClickListener(new NavigationClickListener4(this, 1));
        ordersText.setOnClickListener(new NavigationClickListener4(this, 2));
        messagesText.setOnClickListener(new NavigationClickListener4(this, 3));
        profileDataContainer.setOnClickListener(new NavigationClickListener4(this, 4));
        addTitleText.setOnClickListener(new NavigationClickListener4(this, 5));
        addAddressInfoContainer.setOnClickListener(new NavigationClickListener4(this, 6));
        // The newsletter switch and the account deletion link share AccountDeletionClickListener
        // and are told apart by codes 0 and 1.
        newslettersSwitch.setOnClickListener(new AccountDeletionClickListener(this, appCompatContext, i));
        signOutButton.setOnClickListener(new NavigationClickListener4(this, 7));
        accountDeletionText.setOnClickListener(new AccountDeletionClickListener(this, appCompatContext, 1));

        // Haptic feedback is turned off on the toolbar, whose touches go to a GestureTouchListener
        // bound to this fragment.
        toolbar.setHapticFeedbackEnabled(false);
        toolbar.setOnTouchListener(new GestureTouchListener(this, appCompatContext));
        return view;
    }

    /**
     * Without connectivity nothing is sent; the retry action re-runs the load through
     * ChoiceClickListener with mode 0 and the same context and ids. When connected, sign-out is
     * made unclickable, the loading dialog is shown, and the getAccount call is stored so a0 can
     * cancel it; its callback is AccountRequestCallback with mode 0.
     */
    public final void loadUserProfile(Context context, String customerId, String customerIdentifier) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar snackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            snackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ChoiceClickListener(this, context, customerId, customerIdentifier, 0));
            this.snackbar = snackbar;
            snackbar.show();
            return;
        }
        showLoadingDialog(com.bumptech.glide.e_2.f(R.string.userprofile_loading));
        signOutButton.setClickable(false);
        loadProfileCall = AppUtils.createApiService(0, false).getAccount(customerId, customerIdentifier);
        loadProfileCall.enqueue(new AccountRequestCallback(this, context, 0));
    }

    /**
     * Dismisses a visible loading dialog before creating the next one, so repeated calls do not
     * leave two dialogs on screen; the new dialog uses the context from G().
     */
    public final void showLoadingDialog(String str) {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = AnalyticsLogger.createLoadingDialog(G(), str);
        loadingDialog.show();
    }

    /**
     * Sends requestAccountRemoval with str and str2 and handles the reply through
     * AccountRequestCallback with mode 2; without connectivity the retry goes through
     * ChoiceClickListener with mode 1.
     */
    public final void savePersonalDetails(Context context, String str, String str2) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar snackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            snackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ChoiceClickListener(this, context, str, str2, 1));
            this.snackbar = snackbar;
            snackbar.show();
            return;
        }
        showLoadingDialog(com.bumptech.glide.e_2.f(R.string.updating_personal_details));
        updatePersonalCall = AppUtils.createApiService(0, false).requestAccountRemoval(str, str2);
        updatePersonalCall.enqueue(new AccountRequestCallback(this, context, 2));
    }

    /**
     * Builds a JSON body from the four arguments and posts it with updateAccount, e.g.
     * {"customerid":"42","customeridentifier":"abc","phonenumber":"555","newsletter":true}.
     * NewsletterUpdateListener receives z, the requested newsletter state. Without connectivity
     * the retry goes through ActionClickListener5 with all five arguments.
     */
    public final void savePhoneAndNewsletter(Context context, String str, String str2, String str3, boolean z) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar snackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            snackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ActionClickListener5(this, context, str, str2, str3, z));
            this.snackbar = snackbar;
            snackbar.show();
            return;
        }
        showLoadingDialog(com.bumptech.glide.e_2.f(R.string.updating_personal_details));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("customerid", str);
            jSONObject.put("customeridentifier", str2);
            jSONObject.put("phonenumber", str3);
            jSONObject.put("newsletter", z);
        } catch (JSONException e) {
            ViewUtils.logException(e);
        }
        String jSONObject2 = jSONObject.toString();
        Pattern pattern = cf.c0_2.d;
        cf.l0_2 requestBody = RequestBodies.create(jSONObject2, MediaTypes.parse("application/json; charset=utf-8"));
        updateNewsletterCall = AppUtils.createApiService(0, false).updateAccount(requestBody);
        updateNewsletterCall.enqueue(new NewsletterUpdateListener(this, context, z));
    }

    /**
     * Clears the stored customer keys and the disk cache, then replaces the screen. When login is
     * required the sign-in screen opens with OPEN_HOMEPAGE whatever the flag is. Otherwise a false
     * flag opens sign-in with OPEN_MY_PROFILE and a true flag opens the home page, e.g. login not
     * required and true gives HomeFragment.
     */
    public final void logOut(boolean goBackToPreviousOrStartPage) {
        // All five removals run while holding the GuestCheckoutStore class monitor, so other code
        // locking the same class sees either none or all of them removed.
        synchronized (GuestCheckoutStore.class) {
            GuestCheckoutStore.remove("customer_id");
            GuestCheckoutStore.remove("customer_identifier");
            GuestCheckoutStore.remove("customer_name");
            GuestCheckoutStore.remove("customer_email");
            GuestCheckoutStore.remove("deleted_recently_purchased_products");
        }
        ApptonizeApplication.clearDiskCache();
        MainActivity mainActivity = (MainActivity) this.host;
        if (AppConfigHelper.isLoginRequired()) {
            mainActivity.replaceFragment(SignInUpTabsFragment.newInstance(-1L, AccountMenuAction.OPEN_HOMEPAGE, false));
        } else if (!goBackToPreviousOrStartPage) {
            mainActivity.replaceFragment(SignInUpTabsFragment.newInstance(-1L, AccountMenuAction.OPEN_MY_PROFILE, false));
        } else {
            mainActivity.replaceFragment(HomeFragment.newInstance(-1L));
        }
    }

    /**
     * Requires E() to implement ProfileHost; otherwise the cast failure is recorded to Crashlytics
     * and rethrown with a message naming the required interface.
     */
    @Override
    public final void T(Context context) {
        super.T(context);
        try {
            this.host = (ProfileHost) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + ProfileHost.class.getSimpleName());
        }
    }

    /**
     * Clears host, which T assigns again the next time it runs.
     */
    @Override
    public final void Y() {
        super.U = true;
        this.host = null;
    }

    /**
     * Writes the four values U reads back when saved state is present; the keys here and in U must
     * stay identical.
     */
    @Override
    public final void c0(Bundle bundle) {
        bundle.putLong("selectedNavDrawerId", selectedNavDrawerId);
        bundle.putString("customerId", customerId);
        bundle.putString("customerIdentifier", customerIdentifier);
        bundle.putParcelable("userData", userData);
    }
}
