/*
 * Handles clicks on one saved-address row of a list owned by an AccountFragment, with the branch
 * chosen by the action passed at construction. Action 0 opens the address editor for the tapped
 * address, passing the customer and every other address in the list, or null when there are no
 * others. Any other action makes the tapped address the default. It builds a JSON account update
 * that lists the tapped address first, shows a loading dialog and enqueues the request, and
 * AccountRequestCallback handles the reply. Both branches read the address from the adapter's
 * items at the holder's adapter position, and both cast the adapter callback to AccountFragment.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import app.data.AppUtils;
import app.ui.AccountRequestCallback;
import app.ui.EditAddressFragment;
import app.ui.PendingAction;
import app.ui.AccountFragment;
import app.ui.UserAddressJson;
import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;
import app.callbacks.NavigationCallbacks;
import c3.ProfileHost;
import views.ViewUtils;
import cf.c0_2;
import http.RequestBodies;
import cf.l0_2;
import net.MediaTypes;
import helpers.SnackbarHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddressClickListener implements View.OnClickListener {
    /**
     * 0 selects the edit branch in onClick; every other value selects the set-as-default branch.
     */
    public final int action;
    public final AddressViewHolder2 owner;

    public AddressClickListener(AddressViewHolder2 addressViewHolder, int i) {
        this.action = i;
        this.owner = addressViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList;
        int i = this.action;
        AddressViewHolder2 addressViewHolder = this.owner;
        switch (i) {
            case 0:
                // -1 is RecyclerView's NO_POSITION, so the holder is not bound to a row; using it
                // as an index into items would throw.
                if (addressViewHolder.getAdapterPosition() == -1) {
                    return;
                }
                CheckoutOptionAdapter checkoutOptionAdapter = addressViewHolder.adapter;
                Address address = (Address) checkoutOptionAdapter.items.get(addressViewHolder.getAdapterPosition());
                ArrayList otherAddresses = new ArrayList();
                Iterator iterator = checkoutOptionAdapter.items.iterator();
                while (iterator.hasNext()) {
                    Address otherAddress = (Address) iterator.next();
                    // Other addresses are found by comparing ids without regard to case, not by
                    // position. With ids "A1", "a1" and "B2" and a tap on "A1", only "B2" is kept.
                    if (!address.getId().equalsIgnoreCase(otherAddress.getId())) {
                        otherAddresses.add(otherAddress);
                    }
                }
                NavigationCallbacks navigationCallbacks = (NavigationCallbacks) checkoutOptionAdapter.callback;
                // When the tapped address is the only one, the editor gets null rather than an
                // empty list.
                if (otherAddresses.isEmpty()) {
                    otherAddresses = null;
                }
                // The callback must be an AccountFragment whose host is a MainActivity; otherwise
                // these casts throw ClassCastException.
                AccountFragment profileFragment = (AccountFragment) navigationCallbacks;
                ProfileHost profileHost = profileFragment.host;
                Customer profileCustomer = profileFragment.userData.getCustomer();
                MainActivity mainActivity = (MainActivity) profileHost;
                mainActivity.openCategoryProducts(EditAddressFragment.newInstance(profileCustomer, address, otherAddresses, PendingAction.NONE, true), null);
                return;
            default:
                if (addressViewHolder.getAdapterPosition() == -1) {
                    return;
                }
                CheckoutOptionAdapter addressAdapter = addressViewHolder.adapter;
                Address selectedAddress = (Address) addressAdapter.items.get(addressViewHolder.getAdapterPosition());
                // Tapping the address that is already the default sends nothing and shows nothing.
                if (selectedAddress.isDefault()) {
                    return;
                }
                ArrayList remainingAddresses = new ArrayList();
                Iterator addressIterator = addressAdapter.items.iterator();
                while (addressIterator.hasNext()) {
                    Address otherAddress = (Address) addressIterator.next();
                    if (!selectedAddress.getId().equalsIgnoreCase(otherAddress.getId())) {
                        remainingAddresses.add(otherAddress);
                    }
                }
                NavigationCallbacks addressCallbacks = (NavigationCallbacks) addressAdapter.callback;
                // As in the edit branch, an empty remainder becomes null; the null check when the
                // JSON is built covers this single-address case.
                if (remainingAddresses.isEmpty()) {
                    arrayList = null;
                } else {
                    arrayList = remainingAddresses;
                }
                AccountFragment profileFragment2 = (AccountFragment) addressCallbacks;
                Context context = profileFragment2.getContext();
                String customerId = profileFragment2.customerId;
                String customerIdentifier = profileFragment2.customerIdentifier;
                Customer customer = profileFragment2.userData.getCustomer();
                // When offline, only a snackbar is shown: the loading dialog is not opened and no
                // request is built.
                if (!ApptonizeApplication.instance.isNetworkConnected()) {
                    profileFragment2.snackbar = SnackbarHelper.make(profileFragment2.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -1);
                    profileFragment2.snackbar.show();
                    return;
                }
                profileFragment2.showLoadingDialog(com.bumptech.glide.e_2.f(R.string.updating_personal_details));
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("customerid", customerId);
                    jSONObject.put("customeridentifier", customerIdentifier);
                    jSONObject.put("firstname", customer.getFirstName());
                    jSONObject.put("lastname", customer.getLastName());
                    jSONObject.put("email", customer.getEmail());
                    JSONArray jSONArray = new JSONArray();
                    // The tapped address is always the first array element, with flag 0; the
                    // others follow in list order with flag 1. With A, B and C and a tap on B, the
                    // array is [B(0), A(1), C(1)].
                    jSONArray.put(new UserAddressJson(selectedAddress, 0));
                    if (arrayList != null && !arrayList.isEmpty()) {
                        Iterator remainingIterator = arrayList.iterator();
                        while (remainingIterator.hasNext()) {
                            jSONArray.put(new UserAddressJson((Address) remainingIterator.next(), 1));
                        }
                    }
                    jSONObject.put("addresses", jSONArray);
                } catch (JSONException e) {
                    ViewUtils.logException(e);
                }
                String requestJson = jSONObject.toString();
                Pattern pattern = c0_2.d;
                // The call is kept in additionalCall, and the reply goes to
                // AccountRequestCallback with the profile fragment and context.
                l0_2 create = RequestBodies.create(requestJson, MediaTypes.parse("application/json; charset=utf-8"));
                (profileFragment2.additionalCall = AppUtils.createApiService(0, false).updateAccount(create)).enqueue(new AccountRequestCallback(profileFragment2, context, 1));
                return;
        }
    }
}
