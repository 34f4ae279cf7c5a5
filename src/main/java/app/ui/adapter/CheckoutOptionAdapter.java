/*
 * RecyclerView adapter that shows one of three lists, chosen once by mode: addresses (0), delivery
 * options (1) or checkout options (2). Each override switches on mode first. In mode 2,
 * getItemViewType turns the option's type into 1, 2 or 3; onCreateViewHolder uses that number to
 * inflate an input, select-box or check layout, and onBindViewHolder hands the row to that
 * holder's bind. Holders keep a reference back to this adapter and read items through it. For that
 * reason setItems refills the same final list in place and never swaps it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.usermanagement.Address;

import app.core.AppConfigHelper;

import app.callbacks.NavigationCallbacks;

import checkout.CheckoutOption;
import checkout.DeliveryOption;
import catalog.OptionValue;

import com.bumptech.glide.e_2;

import java.util.Objects;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import views.ViewUtils;

import java.util.ArrayList;

public final class CheckoutOptionAdapter extends BaseAdapter {
    /**
     * The checkout-option mode has no constant; it is the literal 2 in getItemViewType and is
     * otherwise handled by each default branch.
     */
    private static final int ADDRESS = 0;
    private static final int DELIVERY_OPTION = 1;

    /**
     * Set only by the list constructor; the mode constructor leaves it null.
     */
    public Object callback;

    /**
     * A raw list whose element type depends on mode: Address, DeliveryOption or CheckoutOption.
     * Binding casts elements to that type, so a list of the wrong type fails with
     * ClassCastException at bind time.
     */
    public final ArrayList items;

    /**
     * Fixed at construction; every override branches on it.
     */
    public final int mode;

    /**
     * Makes an address-mode adapter around the caller's list, which is stored as given, not
     * copied; later setItems calls clear and refill that same list.
     */
    public CheckoutOptionAdapter(ArrayList items, NavigationCallbacks callback) {
        this.mode = 0;

        this.items = items;
        this.callback = callback;
    }

    /**
     * Creates an empty list typed by mode; any mode other than 0 or 1 gets a CheckoutOption list,
     * as mode 2 does.
     */
    public CheckoutOptionAdapter(int mode) {
        super();

        this.mode = mode;

        switch (mode) {
            case ADDRESS:
                this.items = new ArrayList<Address>();

                break;

            case DELIVERY_OPTION:
                this.items = new ArrayList<DeliveryOption>();

                break;

            default:
                this.items = new ArrayList<CheckoutOption>();

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Every branch returns the list size, or 0 when items is null; only the list constructor
        // can leave it null, when it is passed null.
        switch (mode) {
            case ADDRESS: {
                return (items != null) ? items.size() : 0;
            }
            case DELIVERY_OPTION: {
                return (items != null) ? items.size() : 0;
            }
            default: {
                return (items != null) ? items.size() : 0;
            }
        }
    }

    @Override
    public long getItemId(int index) {
        // The id is Objects.hash of the fields that identify an item: the id for an address, or
        // key, type string, name and label for an option. Two options equal in all four fields get
        // the same id.
        switch (mode) {
            case ADDRESS: {
                return Objects.hash(
                    ((Address) items.get(index)).getId()
                );
            }
            case DELIVERY_OPTION: {
                return Objects.hash(
                    ((DeliveryOption) items.get(index)).getKey(),
                    ((DeliveryOption) items.get(index)).getType().type(),
                    ((DeliveryOption) items.get(index)).getName(),
                    ((DeliveryOption) items.get(index)).getLabel()
                );
            }
            default: {
                return Objects.hash(
                    ((CheckoutOption) items.get(index)).getKey(),
                    ((CheckoutOption) items.get(index)).getType().type(),
                    ((CheckoutOption) items.get(index)).getName(),
                    ((CheckoutOption) items.get(index)).getLabel()
                );
            }
        }
    }

    @Override
    public int getItemViewType(int index) {
        // The number returned here is the viewType that onCreateViewHolder receives and the case
        // that onBindViewHolder switches on, so these three methods must change together. In mode
        // 2, CHECK gives 3, DATE and SELECTBOX share 2, INPUT gives 1, and any other type gives
        // -1. Every other mode uses the single type 0.
        switch (mode) {
            case 2: {
                switch (((CheckoutOption) items.get(index)).getType()) {
                    case CHECK:
                        return 3;

                    case DATE:
                    case SELECTBOX:
                        return 2;

                    case INPUT:
                        return 1;

                    default:
                        return -1;
                }
            }
            default: {
                return 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int index) {
        switch (mode) {
            case ADDRESS: {
                final AddressViewHolder2 viewHolder2 = (AddressViewHolder2) holder;
                // Read through the holder's adapter reference, which is this adapter for every
                // holder that onCreateViewHolder makes.
                final Address item = (Address) viewHolder2.adapter.items.get(index);

                // The platform's ordinal selects the address layout.
                final int platformOrdinal = AppConfigHelper.getShopType2().ordinal();

                // Ordinal 0 shows a default or ordinary address with its phone number and default
                // checkbox. Ordinal 1 shows a billing or delivery title and hides the phone and
                // checkbox. Any other ordinal skips this block, so the title, checkbox and these
                // visibilities keep whatever the recycled view last held.
                switch (platformOrdinal) {
                    case 0: {
                        // A default address shows the checkbox checked and hides its container; a
                        // non-default one shows the container with the box unchecked.
                        final boolean isDefaultAddress = item.isDefault();

                        if (isDefaultAddress) {
                            viewHolder2.addressTypeTitle.setText(e_2.f(R.string.default_address));

                            viewHolder2.defaultCheckBox.setChecked(true);
                            viewHolder2.defaultContainer.setVisibility(View.GONE);
                        } else {
                            viewHolder2.addressTypeTitle.setText(e_2.f(R.string.address));

                            viewHolder2.defaultCheckBox.setChecked(false);
                            viewHolder2.defaultContainer.setVisibility(View.VISIBLE);
                        }

                        // The company name shows only when the config flag is on and the name has
                        // non-blank text; "  " trims to empty and hides the view. Both branches
                        // set the visibility because a recycled row may carry the other state.
                        if (AppConfigHelper.isAddCompanyNameToDeliveryAddress2() && item.getCompanyName() != null && !item.getCompanyName().trim().isEmpty()) {
                            viewHolder2.companyName.setText(item.getCompanyName());
                            viewHolder2.companyName.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder2.companyName.setVisibility(View.GONE);
                        }

                        viewHolder2.phone.setVisibility(View.VISIBLE);

                        break;
                    }
                    case 1: {
                        // Billing is tested before delivery, so an address that is both gets the
                        // billing title and no company name.
                        if (item.isBillingAddress()) {
                            viewHolder2.addressTypeTitle.setText(e_2.f(R.string.billing_address));

                            viewHolder2.companyName.setVisibility(View.GONE);
                        } else if (item.isDeliveryAddress()) {
                            viewHolder2.addressTypeTitle.setText(e_2.f(R.string.delivery_address));

                            if (AppConfigHelper.isAddCompanyNameToDeliveryAddress2() && item.getCompanyName() != null && !item.getCompanyName().trim().isEmpty()) {
                                viewHolder2.companyName.setText(item.getCompanyName());
                                viewHolder2.companyName.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder2.companyName.setVisibility(View.GONE);
                            }
                        }

                        viewHolder2.phone.setVisibility(View.GONE);
                        viewHolder2.defaultContainer.setVisibility(View.GONE);

                        break;
                    }
                }

                final String fullName = item.getNameFormatted();

                viewHolder2.fullName.setText(fullName);

                // The extension gets a leading space only when present: street "Main", number "5"
                // and extension "A" give "Main 5 A", and with no extension the result is "Main 5".
                // String.format prints a null street or number as "null".
                final String addressLine1Text = String.format(
                    "%s %s%s",
                    item.getStreet(), item.getHouseNumber(), (item.getExtension() != null) ? (" " + item.getExtension()) : ""
                );

                viewHolder2.addressLine1.setText(addressLine1Text);

                final String regionCode = e_2.m(item.getRegionCode());

                // The region is added only for the SHOPIFY platform with a non-null regionCode:
                // zip "1000", city "Town" and region "R" give "1000 Town, R"; otherwise the line
                // is "1000 Town".
                if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY && regionCode != null) {
                    final String addressLine2Text = String.format(
                        "%s %s, %s",
                        item.getZipCode(), item.getCity(), regionCode
                    );

                    viewHolder2.addressLine2.setText(addressLine2Text);
                } else {
                    final String addressLine2Text = String.format(
                        "%s %s",
                        item.getZipCode(), item.getCity()
                    );

                    viewHolder2.addressLine2.setText(addressLine2Text);
                }

                final String country = e_2.j(item.getCountryCode());

                viewHolder2.country.setText(country);

                // Set in every case; whether the phone is visible was decided in the platform
                // switch above.
                viewHolder2.phone.setText(item.getPhone());

                break;
            }
            case DELIVERY_OPTION: {
                final OptionViewHolder3 viewHolder3 = (OptionViewHolder3) holder;
                final DeliveryOption item = (DeliveryOption) viewHolder3.owner.items.get(index);

                // A delivery row shows the label as its name. Its second text is the name of the
                // select-box value whose id equals the payload, or the item's name when there is
                // no payload.
                final String name = item.getLabel();

                viewHolder3.optionName.setText(name);

                final String value = item.getPayload();

                String optionLabel = null;

                // With a payload but no values list or no matching id, optionLabel stays null and
                // the label view gets null text; payload "b" against ids "a" and "c" finds
                // nothing. The loop stops at the first match, so duplicate ids resolve to the
                // earliest one.
                if (value != null) {
                    final String payload = item.getPayload();

                    if (item.getSelectBoxValues() != null) {
                        for (OptionValue selectBoxValue : item.getSelectBoxValues()) {
                            if (selectBoxValue.getId().equals(payload)) {
                                optionLabel = selectBoxValue.getName();

                                break;
                            }
                        }
                    }
                } else {
                    optionLabel = item.getName();
                }

                viewHolder3.optionLabel.setText(optionLabel);

                break;
            }
            default: {
                // Asks getItemViewType again for the same index, so each cast below matches the
                // holder that onCreateViewHolder built for that type: 1 input, 2 select box, 3
                // check.
                switch (getItemViewType(index)) {
                    case 1: {
                        ((OptionInputViewHolder) holder).bind(index);

                        break;
                    }
                    case 2: {
                        ((OptionLabelViewHolder) holder).bind(index);

                        break;
                    }
                    case 3: {
                        ((OptionViewHolder) holder).bind(index);

                        break;
                    }
                }

                break;
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (mode) {
            case ADDRESS: {
                // Every holder receives this adapter so it can read items from it when bound.
                return new AddressViewHolder2(this, ViewUtils.inflate(parent, R.layout.item_address, parent, false));
            }
            case DELIVERY_OPTION: {
                return new OptionViewHolder3(this, ViewUtils.inflate(parent, R.layout.item_delivery_option_selectbox, parent, false));
            }
            default: {
                // viewType is the number getItemViewType returned for mode 2; only 1, 2 and 3 have
                // a holder.
                switch (viewType) {
                    case 1: {
                        return new OptionInputViewHolder(this, ViewUtils.inflate(parent, R.layout.item_payment_option_input, parent, false));
                    }
                    case 2: {
                        return new OptionLabelViewHolder(this, ViewUtils.inflate(parent, R.layout.item_payment_option_selectbox, parent, false));
                    }
                    case 3: {
                        return new OptionViewHolder(this, ViewUtils.inflate(parent, R.layout.item_payment_option_check, parent, false));
                    }
                    default: {
                        return null;
                    }
                }
            }
        }
    }

    /**
     * Every mode does the same thing: it clears the existing list, copies list into it and redraws
     * everything with notifyDataSetChanged. list must not be null, or addAll throws
     * NullPointerException. If list is this adapter's own items, clear empties it first and the
     * adapter ends up empty.
     */
    public void setItems(ArrayList list) {
        switch (mode) {
            case ADDRESS: {
                items.clear();
                items.addAll(list);

                notifyDataSetChanged();

                break;
            }
            case DELIVERY_OPTION: {
                items.clear();
                items.addAll(list);

                notifyDataSetChanged();

                break;
            }
            default: {
                items.clear();
                items.addAll(list);

                notifyDataSetChanged();

                break;
            }
        }
    }
}
