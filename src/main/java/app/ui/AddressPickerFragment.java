/*
 * Lists a customer's saved addresses so one can be picked as the billing or delivery address. U
 * restores every saved field from saved state, or reads only the type and the two selected ids
 * from the x bundle. V then builds the toolbar and list, reads the customer keys from
 * GuestCheckoutStore and binds an ItemAdapter with the currently selected id. b0 requests the
 * account from the API on every call, a0 cancels that request and dismisses the snackbars, and c0
 * writes back what U restores. Failed loads go through showError.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.GuestCheckoutStore;
import app.contract.AddressPickerHost;
import app.contract.AddressPickerListener;
import app.core.AppConfigHelper;
import app.data.AppUtils;
import fonts.FontUtils;
import fonts.FontWeight;
import network.ApiCall;
import com.google.android.material.snackbar.Snackbar;
import app.ui.adapter.ItemAdapter;
import helpers.SnackbarHelper;
import views.ViewUtils;
import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;
import progress.ProgressIndicator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public class AddressPickerFragment extends androidx.fragment.app.u_2 implements AddressPickerListener {
    /**
     * These are saved-state keys. The billingId, deliveryId, customerId and customerIdentifier
     * keys are written as literals in both U and c0 and must stay identical there.
     */
    private static final String ADDRESSES_LIST_KEY = "addressesList";
    private static final String ADDRESS_TYPE_KEY = "addressType";
    public static final int INITIAL_FLAG = 0;
    private static final String USER_DATA_KEY = "userData";
    public ItemAdapter addressAdapter;
    public RecyclerView addressesView;
    public String billingId;
    public CoordinatorLayout coordinatorLayout;
    public String customerId;
    public String customerIdentifier;
    public AddressPickerHost interactions;
    public ImageButton imageButtonLeft;
    public TextView textViewTitle;
    public TextView textViewAction;
    public TextView errorMessage;
    public ProgressIndicator progressBar;
    public AddressType addressType;
    public String deliveryId;
    public Snackbar snackbar;
    public Snackbar retrySnackbar;
    /**
     * Starts empty so the adapter built in V always gets a list; U swaps in the saved list when
     * state is restored.
     */
    public ArrayList addresses = new ArrayList<>();
    /**
     * Held so a0 can cancel a request still in flight.
     */
    public ApiCall requestAddresses;
    public UserData userData = null;

    /**
     * Offline, it shows a no-connection snackbar whose retry action carries the same customer
     * keys, and returns without a request. Online, it shows the progress bar, enqueues the account
     * request and keeps the call for cancelling.
     */
    public final void fetchAddresses(String customerId, String customerIdentifier) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            // -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until dismissed; storing it
            // in snackbar lets a0 dismiss it.
            Snackbar makeSnackbar = SnackbarHelper.makeSnackbar(this.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            this.snackbar = makeSnackbar;
            ArgumentClickListener retryListener = new ArgumentClickListener(this, customerId, customerIdentifier, 0);
            makeSnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), retryListener);
            this.snackbar.show();
            return;
        }
        ProgressIndicator progressIndicator = this.progressBar;
        // The list and error text are hidden only when the progress bar exists and is not already
        // VISIBLE (0). Before V has run, progressBar is null and the whole swap is skipped.
        if (progressIndicator != null && progressIndicator.getVisibility() != 0) {
            this.addressesView.setVisibility(8);
            this.errorMessage.setVisibility(8);
            this.progressBar.setVisibility(0);
        }
        ApiCall fetchAddresses = AppUtils.createApiService(0, false).getAccount(customerId, customerIdentifier);
        this.requestAddresses = fetchAddresses;
        RequestCallback requestCallback = new RequestCallback(this, customerId, customerIdentifier, 1);
        fetchAddresses.enqueue(requestCallback);
    }

    @Override
    public final void T(Context context) {
        super.T(context);
        try {
            this.interactions = (AddressPickerHost) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + AddressPickerHost.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle bundle) {
        super.U(bundle);
        if (bundle != null) {
            this.addressType = (AddressType) bundle.getSerializable(ADDRESS_TYPE_KEY);
            this.billingId = bundle.getString("billingId");
            this.deliveryId = bundle.getString("deliveryId");
            this.addresses = bundle.getParcelableArrayList(ADDRESSES_LIST_KEY);
            this.customerId = bundle.getString("customerId");
            this.customerIdentifier = bundle.getString("customerIdentifier");
            this.userData = (UserData) bundle.getParcelable(USER_DATA_KEY);
            return;
        }
        // From x only the type and the two selected ids are read, so on first creation the list
        // starts empty and the customer keys come from V.
        Bundle arguments = this.x;
        if (arguments != null) {
            this.addressType = (AddressType) arguments.getSerializable(ADDRESS_TYPE_KEY);
            this.billingId = this.x.getString("billingId");
            this.deliveryId = this.x.getString("deliveryId");
            return;
        }
        throw new IllegalArgumentException("getArguments() == null");
    }

    @Override
    public final View V(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The host is cast to MainActivity here, so a host that implements AddressPickerHost but
        // is not MainActivity fails with ClassCastException.
        NavigationHelper.setupNavigation((MainActivity) this.interactions, false, false, 1);
        ((MainActivity) this.interactions).updateNavDrawerSelection(-1L, null);
        ((MainActivity) this.interactions).updateTabSelection(null);
        View inflate = layoutInflater.inflate(R.layout.fragment_addresses_picker, viewGroup, false);
        // These reads run every time the view is built and overwrite any customer keys U restored.
        this.customerId = GuestCheckoutStore.readString("customer_id", null);
        this.customerIdentifier = GuestCheckoutStore.readString("customer_identifier", null);
        // Looked up through E() rather than in the inflated layout, so both snackbars attach to
        // that coordinator.
        this.coordinatorLayout = (CoordinatorLayout) E().findViewById(R.id.fragment_coordinator_layout);
        this.imageButtonLeft = (ImageButton) inflate.findViewById(R.id.icon1);
        this.textViewTitle = (TextView) inflate.findViewById(R.id.toolbar_title);
        this.textViewAction = (TextView) inflate.findViewById(R.id.action_title);
        this.errorMessage = (TextView) inflate.findViewById(R.id.error_message);
        this.progressBar = (ProgressIndicator) inflate.findViewById(R.id.progress_bar);
        this.addressesView = (RecyclerView) inflate.findViewById(R.id.addresses_picker_recycler_view);
        Context context = layoutInflater.getContext();
        this.imageButtonLeft.setImageResource(R.drawable.icon_triangular_left);
        this.addressesView.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        layoutInflater.getContext();
        this.textViewTitle.setText(com.bumptech.glide.e_2.f(R.string.select_address));
        this.textViewAction.setText(com.bumptech.glide.e_2.f(R.string.add));
        this.textViewTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        this.textViewAction.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.errorMessage.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        // The adapter gets billingId when addressType is BILLING and deliveryId for any other
        // type, including null. A DELIVERY picker therefore passes the current delivery selection.
        this.addressAdapter = new ItemAdapter(this.addresses, this.addressType == AddressType.BILLING ? this.billingId : this.deliveryId, this);
        // Stable ids let RecyclerView match rows across updates by the adapter's item ids; with no
        // item animator, updates are drawn without change animations.
        this.addressAdapter.setHasStableIds(true);
        this.addressesView.setAdapter(this.addressAdapter);
        this.addressesView.setItemAnimator(null);
        // Orientation 1 lays the addresses out vertically.
        ViewUtils.setupLayoutManager(1, this.addressesView);
        this.imageButtonLeft.setOnClickListener(new ToolbarClickListener(this, 0));
        this.textViewAction.setOnClickListener(new ToolbarClickListener(this, 1));
        return inflate;
    }

    @Override
    public final void Y() {
        this.U = true;
        this.interactions = null;
    }

    @Override
    public final void a0() {
        this.U = true;
        ApiCall apiCall = this.requestAddresses;
        if (apiCall != null) {
            apiCall.cancel();
        }
        Snackbar snackbar = this.snackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }
        Snackbar snackbar2 = this.retrySnackbar;
        if (snackbar2 != null) {
            snackbar2.dismiss();
        }
    }

    @Override
    public final void b0() {
        // Fetches again on every call with the current customer keys, so the list is reloaded each
        // time rather than once.
        this.U = true;
        fetchAddresses(this.customerId, this.customerIdentifier);
    }

    @Override
    public final void c0(Bundle bundle) {
        bundle.putSerializable(ADDRESS_TYPE_KEY, this.addressType);
        bundle.putString("billingId", this.billingId);
        bundle.putString("deliveryId", this.deliveryId);
        bundle.putParcelableArrayList(ADDRESSES_LIST_KEY, this.addresses);
        bundle.putString("customerId", this.customerId);
        bundle.putString("customerIdentifier", this.customerIdentifier);
        bundle.putParcelable(USER_DATA_KEY, this.userData);
    }

    /**
     * A null errors array shows the generic load-failed text. Otherwise messages are joined with a
     * comma and a line break, so {"A", "B"} shows "A," above "B". The retry snackbar is kept in
     * retrySnackbar, apart from the no-connection one, so a0 can dismiss both.
     */
    public static void showError(AddressPickerFragment addressPickerFragment, String customerId, String customerIdentifier, String[] errors) {
        addressPickerFragment.errorMessage.setText(errors == null ? com.bumptech.glide.e_2.f(R.string.addresses_load_failed) : TextUtils.join(",\n", errors));
        addressPickerFragment.addressesView.setVisibility(8);
        addressPickerFragment.errorMessage.setVisibility(0);
        Snackbar makeSnackbar = SnackbarHelper.makeSnackbar(addressPickerFragment.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        makeSnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ArgumentClickListener(addressPickerFragment, customerId, customerIdentifier, 1));
        addressPickerFragment.retrySnackbar = makeSnackbar;
        makeSnackbar.show();
    }
}
