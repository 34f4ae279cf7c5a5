/*
 * Lists either delivery methods or payment methods in a RecyclerView. The kind is fixed by which
 * constructor ran and is kept in mode, and every cast of items follows it. The selection lives in
 * selectedPosition and is mirrored in each method's selected flag; updateSelection moves both and
 * wipes the old method's answers. The static toggle handlers record an option answer in the
 * method's selectedOptions map, move the selection to that method, then pass the method ids and
 * answers to the hosting fragment. View type 0 marks a method with options and 1 a plain one, and
 * onCreateViewHolder and onBindViewHolder must agree on that mapping.
 */
package app.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cachehelper.CacheHelper;
import app.core.AppConfigHelper;
import app.receiver.ColorLoader;
import app.ui.NavigationHelper;
import app.ui.OrderDetailsFragment;
import app.ui.CheckoutFragment;
import app.ui.SpinnerItemsDialog;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.FilterOption;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import listeners.CheckoutPresenter;
import app.callback.PaymentHost;

import checkout.CheckoutOption;
import checkout.DeliveryMethod;
import checkout.DeliveryOption;
import checkout.PaymentMethod;
import catalog.OptionValue;

import helpers.SnackbarHelper;

import com.bumptech.glide.request.RequestOptions;

import format.PriceFormatter;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import views.ViewUtils;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for selecting payment or delivery methods in the Checkout screen.
 * Supports both single-item layout and multi-option layouts.
 */
public final class CheckoutMethodAdapter extends BaseAdapter {

    /** 0 when the adapter shows delivery methods, 1 when it shows payment methods */
    public final int mode;

    /**
     * Used only by showOptionDialog, which builds the option dialog's transaction over it.
     */
    public final FragmentManager fragmentManager;

    /** List of available methods (either payment or delivery) */
    public final ArrayList items;

    /**
     * A CheckoutPresenter in delivery mode or a PaymentHost in payment mode. The toggle handlers
     * cast it further to OrderDetailsFragment or CheckoutFragment, so there it must actually be
     * one of those fragments.
     */
    public final Object callback;

    /** Position of the currently selected payment or delivery method */
    public int selectedPosition;

    /**
     * Constructor for delivery method adapter.
     */
    public CheckoutMethodAdapter(FragmentManager fragmentManager,
                                 @NonNull ArrayList<DeliveryMethod> items,
                                 CheckoutPresenter callback) {
        mode = 0;
        this.fragmentManager = fragmentManager;
        this.items = items;
        this.callback = callback;
        // The first method already flagged as selected becomes the selection, and with none
        // flagged it stays -1. For flags [false, true, true] the result is 1, and the later flag
        // does not move it.
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            DeliveryMethod method = (DeliveryMethod) items.get(i);
            if (method.isSelected()) {
                selectedPosition = i;
                break;
            }
        }
    }

    /**
     * Constructor for payment method adapter.
     */
    public CheckoutMethodAdapter(FragmentManager fragmentManager,
                                 @NonNull ArrayList<PaymentMethod> items,
                                 PaymentHost callback) {
        // Mode 1 sends every switch on mode to its default branch, which holds the PaymentMethod
        // paths.
        mode = 1;
        this.fragmentManager = fragmentManager;
        this.items = items;
        this.callback = callback;
        selectedPosition = -1;

        // Same scan as the delivery constructor: the first flagged PaymentMethod wins.
        for (int i = 0; i < items.size(); i++) {
            PaymentMethod method = (PaymentMethod) items.get(i);
            if (method.isSelected()) {
                selectedPosition = i;
                break;
            }
        }
    }

    /**
     * Adds or removes the option's answer under its key, selects the method, then sends the method
     * id, whether all its options are answered and the answer map to
     * OrderDetailsFragment.selectDeliveryMethod. deliveryMethod must be an element of items,
     * because its index from indexOf is what updateSelection selects. If another method was
     * selected, that method's answers are reset first.
     */
    public static void onDeliveryOptionToggled(CheckoutMethodAdapter adapter, DeliveryOption option,
                                               DeliveryMethod deliveryMethod, boolean isSelected) {
        if (isSelected) {
            deliveryMethod.getSelectedOptions().put(option.getKey(), option.getPayload());
        } else {
            deliveryMethod.getSelectedOptions().remove(option.getKey());
        }

        // keep visual selection in sync (even though only one selection exists in this adapter)
        adapter.updateSelection(adapter.selectedPosition, adapter.items.indexOf(deliveryMethod));

        // The callback is cast twice, so in delivery mode it must be an OrderDetailsFragment. The
        // purchase order id and identifier are read from that fragment's purchaseOrderData.
        CheckoutPresenter presenter = (CheckoutPresenter) adapter.callback;
        String deliveryMethodId = deliveryMethod.getDeliveryMethodId();
        boolean allOptionsSelected = deliveryMethod.isAllOptionsSelected();
        HashMap<String, String> selectedOptions = deliveryMethod.getSelectedOptions();
        OrderDetailsFragment fragment = (OrderDetailsFragment) presenter;
        fragment.selectDeliveryMethod(
                fragment.G(),
                fragment.purchaseOrderData.getPurchaseOrderId(),
                fragment.purchaseOrderData.getPurchaseOrderIdentifier(),
                deliveryMethodId,
                allOptionsSelected,
                selectedOptions
        );
    }

    /**
     * Opens a SpinnerItemsDialog for the first option of deliveryMethod that has no payload yet,
     * then stops. When every option already has a payload, nothing is shown. getOptions() is
     * iterated directly, so it must not be null here.
     */
    public static void showOptionDialog(CheckoutMethodAdapter adapter,
                                        DeliveryMethod deliveryMethod) {

        for (DeliveryOption option : deliveryMethod.getOptions()) {
            if (option.getPayload() != null) continue; // already set

            SpinnerItemsDialog dialog =
                    SpinnerItemsDialog.newInstance(
                            buildSelectBoxItems(option),
                            option.getLabel(),
                            false
                    );

            dialog.listener = new CacheHelper(adapter, option, deliveryMethod, 11);

            // The dialog is placed through a transaction built over adapter.fragmentManager and
            // tagged with SpinnerItemsDialog's simple class name.
            androidx.fragment.app.r0_2 manager = new androidx.fragment.app.r0_2(adapter.fragmentManager);
            androidx.fragment.app.a_2 transaction = NavigationHelper.newTransaction(manager, manager);
            transaction.f(0, dialog, SpinnerItemsDialog.class.getSimpleName(), 1);
            transaction.e(true);

            break; // only handle ONE option at a time
        }
    }

    /**
     * Payment counterpart of onDeliveryOptionToggled, except that the method is found by position
     * instead of indexOf. After the answer map is updated and the selection moved, the provider
     * id, method id, completeness flag and answers go to CheckoutFragment.createPaymentOrder. The
     * callback must therefore be a CheckoutFragment in payment mode.
     */
    public static void onPaymentOptionToggled(CheckoutMethodAdapter adapter, CheckoutOption option,
                                              int position, boolean isSelected) {
        PaymentMethod payment = (PaymentMethod) adapter.items.get(position);

        if (isSelected) {
            payment.getSelectedOptions().put(option.getKey(), option.getPayload());
        } else {
            payment.getSelectedOptions().remove(option.getKey());
        }
        // keep visual selection in sync (even though only one selection exists in this adapter)
        adapter.updateSelection(adapter.selectedPosition, position);

        PaymentHost host = (PaymentHost) adapter.callback;
        String providerId = payment.getProviderId();
        String methodId = payment.getMethodId();
        boolean allOptionsSelected = payment.isAllOptionsSelected();
        HashMap<String, String> selectedOptions = payment.getSelectedOptions();
        CheckoutFragment fragment = (CheckoutFragment) host;
        fragment.createPaymentOrder(
                fragment.G(),
                fragment.purchaseOrderId,
                fragment.purchaseOrderIdentifier,
                providerId,
                methodId,
                allOptionsSelected,
                selectedOptions
        );
    }

    /**
     * Turns each select-box value into a FilterOption with its id and name, checked only when its
     * id equals the option's current payload. For values with ids a and b and payload "b", only
     * the second entry is checked. A null payload checks none, and null values give an empty list.
     */
    @NonNull
    public static ArrayList<FilterOption> buildSelectBoxItems(@NonNull DeliveryOption option) {
        ArrayList<FilterOption> filterOptions = new ArrayList<>();
        if (option.getSelectBoxValues() == null) return filterOptions;

        for (OptionValue value : option.getSelectBoxValues()) {
            filterOptions.add(new FilterOption(value.getId(), value.getName(), value.getId().equals(option.getPayload())));
        }
        return filterOptions;
    }

    /**
     * Moves the selection to newPosition, clears the previously selected row and refreshes both rows.
     */
    public void updateSelection(int oldPosition, int newPosition) {
        // Both branches are the same apart from the cast. The new method is flagged and recorded
        // first. The old one is unflagged and its answers reset only when it is a real, different
        // position, so reselecting the same row keeps its answers. Moving from 2 to 0 unflags row
        // 2, resets its answers and refreshes rows 2 and 0; moving from -1 only refreshes row 0.
        switch (mode) {
            case 0:
                selectedPosition = newPosition;
                ((DeliveryMethod) items.get(newPosition)).setSelected(true);

                if (oldPosition != -1 && oldPosition != newPosition) {
                    ((DeliveryMethod) items.get(oldPosition)).setSelected(false);
                    ((DeliveryMethod) items.get(oldPosition)).resetSelectedOptions();
                    notifyItemChanged(oldPosition);
                }

                notifyItemChanged(newPosition);
                return;
            default:
                selectedPosition = newPosition;
                ((PaymentMethod) items.get(newPosition)).setSelected(true);

                if (oldPosition != -1 && oldPosition != newPosition) {
                    ((PaymentMethod) items.get(oldPosition)).setSelected(false);
                    ((PaymentMethod) items.get(oldPosition)).resetSelectedOptions();
                    notifyItemChanged(oldPosition);
                }

                notifyItemChanged(newPosition);
                return;
        }
    }

    /**
     * The items are cast to DeliveryMethod, so call this only in delivery mode. Null gives an
     * empty list with no selection. The first item flagged as selected becomes the selection,
     * with the answers its options carry.
     */
    public void replaceItems(@Nullable ArrayList<DeliveryMethod> newItems) {
        selectedPosition = -1;
        items.clear();
        if (newItems != null) {

            for (int i = 0; i < newItems.size(); i++) {
                DeliveryMethod method = (DeliveryMethod) newItems.get(i);
                // Only the first flagged method is used. Later flags stay set on their methods but
                // do not move selectedPosition.
                if (method.isSelected()) {
                    selectedPosition = i;
                    // The chosen method's kept answers come back as its options' payloads.
                    for (DeliveryOption option : method.getOptions()) {
                        if (option.getPayload() != null) method.getSelectedOptions().put(option.getKey(), option.getPayload());
                    }
                    break;
                }
            }
            // Appending after clear() keeps each index found in newItems pointing at the same
            // method in items.
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null items list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the Objects.hash of the delivery method id and name, or of the payment
        // provider id and method id, widened from int to long. Two methods with equal pairs get
        // equal ids.
        int hash;
        switch (mode) {
            case 0:
                hash = Objects.hash(
                        ((DeliveryMethod) items.get(position)).getDeliveryMethodId(),
                        ((DeliveryMethod) items.get(position)).getName()
                );
                break;
            default:
                hash = Objects.hash(
                        ((PaymentMethod) items.get(position)).getProviderId(),
                        ((PaymentMethod) items.get(position)).getMethodId()
                );
                break;
        }
        return hash;
    }

    /**
     * Returns 0 for a method that has options and 1 for a regular method.
     */
    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 0:
                // Null and empty option lists both give 1, so such methods use the regular layout.
                return ((DeliveryMethod) items.get(position)).getOptions() != null &&
                        !((DeliveryMethod) items.get(position)).getOptions().isEmpty()
                        ? 0
                        : 1;
            default:
                return ((PaymentMethod) items.get(position)).getOptions() != null &&
                        !((PaymentMethod) items.get(position)).getOptions().isEmpty()
                        ? 0
                        : 1;
        }
    }

    /**
     * The holder is cast by view type, so it must have come from onCreateViewHolder for the same
     * type. Each row reads its method through the holder's adapter reference. A selected row shows
     * the checked icon tinted with the app's main color; other rows show the unchecked icon tinted
     * with checkboxNormal.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                int viewType = getItemViewType(position);
                if (viewType == 0) {
                    DeliveryViewHolder deliveryHolder = (DeliveryViewHolder) holder;
                    CheckoutMethodAdapter owner = deliveryHolder.adapter;
                    DeliveryMethod delivery = (DeliveryMethod) owner.items.get(position);
                    boolean isSelected = position == owner.selectedPosition;
                    deliveryHolder.checkedIcon.setImageResource(isSelected ? SnackbarHelper.getCheckedIcon() : SnackbarHelper.getUncheckedIcon());
                    deliveryHolder.checkedIcon.setImageTintList(isSelected
                            ? ColorStateList.valueOf(AppConfigHelper.getMainColor(deliveryHolder.checkedIcon.getContext()))
                            : ColorStateList.valueOf(ColorLoader.getColor(deliveryHolder.checkedIcon.getContext(), R.color.checkboxNormal)));
                    deliveryHolder.checkedIcon.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                    String name = delivery.getName();
                    deliveryHolder.title.setText(name);
                    // A null or whitespace-only description hides the subtitle with GONE, so it
                    // takes no space. Otherwise the subtitle is set visible, which also undoes a
                    // GONE left over from a recycled row.
                    if (delivery.getDescription() != null && !delivery.getDescription().trim().isEmpty()) {
                        deliveryHolder.subtitle.setText(delivery.getDescription());
                        deliveryHolder.subtitle.setVisibility(View.VISIBLE);
                    } else deliveryHolder.subtitle.setVisibility(View.GONE);
                    // The shown cost is getDeliveryCostsRespectVat() run through
                    // PriceFormatter.formatPrice.
                    String price = PriceFormatter.formatPrice(delivery.getDeliveryCostsRespectVat());
                    deliveryHolder.price.setText(price);
                    // Options rows pass the method's options to the nested optionAdapter; the
                    // regular branch below has no such list.
                    deliveryHolder.optionAdapter.setItems(delivery.getOptions());
                } else if (viewType == 1) {
                    DeliveryMethodViewHolder deliveryHolder = (DeliveryMethodViewHolder) holder;
                    CheckoutMethodAdapter owner = deliveryHolder.adapter;
                    DeliveryMethod delivery = (DeliveryMethod) owner.items.get(position);
                    boolean isSelected = position == owner.selectedPosition;
                    deliveryHolder.checkedIcon.setImageResource(isSelected ? SnackbarHelper.getCheckedIcon() : SnackbarHelper.getUncheckedIcon());
                    deliveryHolder.checkedIcon.setImageTintList(isSelected
                            ? ColorStateList.valueOf(AppConfigHelper.getMainColor(deliveryHolder.checkedIcon.getContext()))
                            : ColorStateList.valueOf(ColorLoader.getColor(deliveryHolder.checkedIcon.getContext(), R.color.checkboxNormal)));
                    deliveryHolder.checkedIcon.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                    String name = delivery.getName();
                    deliveryHolder.title.setText(name);
                    if (delivery.getDescription() != null && !delivery.getDescription().trim().isEmpty()) {
                        deliveryHolder.subtitle.setText(delivery.getDescription());
                        deliveryHolder.subtitle.setVisibility(View.VISIBLE);
                    } else deliveryHolder.subtitle.setVisibility(View.GONE);
                    String price = PriceFormatter.formatPrice(delivery.getDeliveryCostsRespectVat());
                    deliveryHolder.price.setText(price);
                }
                return;
            }
            default: {
                int viewType = getItemViewType(position);
                // The same cache strategy, ALL, is used for both payment row types.
                DiskCacheStrategy strategy = DiskCacheStrategy.ALL;
                if (viewType == 0) {
                    PaymentMethodHolder paymentHolder = (PaymentMethodHolder) holder;
                    CheckoutMethodAdapter owner = paymentHolder.listener;
                    PaymentMethod payment = (PaymentMethod) owner.items.get(position);
                    boolean isSelected = position == owner.selectedPosition;
                    paymentHolder.checkedIcon.setImageResource(isSelected ? SnackbarHelper.getCheckedIcon() : SnackbarHelper.getUncheckedIcon());
                    paymentHolder.checkedIcon.setImageTintList(isSelected
                            ? ColorStateList.valueOf(AppConfigHelper.getMainColor(paymentHolder.checkedIcon.getContext()))
                            : ColorStateList.valueOf(ColorLoader.getColor(paymentHolder.checkedIcon.getContext(), R.color.checkboxNormal)));
                    paymentHolder.checkedIcon.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                    String string = payment.getName();
                    paymentHolder.title.setText(string);
                    paymentHolder.optionAdapter.setItems(payment.getOptions());
                    // The icon request uses fitCenter scaling and no animation, with the disk
                    // cache strategy chosen above.
                    com.bumptech.glide.c_2.d(paymentHolder.icon.getContext())
                            .v(payment.getIcon())
                            .O_2(new RequestOptions()
                                    .fitCenter()
                                    .dontAnimate()
                                    .diskCacheStrategy(strategy))
                            .R(paymentHolder.icon);
                } else if (viewType == 1) {
                    PaymentMethodBasicHolder paymentHolder = (PaymentMethodBasicHolder) holder;
                    CheckoutMethodAdapter owner = paymentHolder.listener;
                    PaymentMethod payment = (PaymentMethod) owner.items.get(position);
                    boolean isSelected = position == owner.selectedPosition;
                    paymentHolder.checkedIcon.setImageResource(isSelected ? SnackbarHelper.getCheckedIcon() : SnackbarHelper.getUncheckedIcon());
                    paymentHolder.checkedIcon.setImageTintList(isSelected
                            ? ColorStateList.valueOf(AppConfigHelper.getMainColor(paymentHolder.checkedIcon.getContext()))
                            : ColorStateList.valueOf(ColorLoader.getColor(paymentHolder.checkedIcon.getContext(), R.color.checkboxNormal)));
                    paymentHolder.checkedIcon.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                    String string = payment.getName();
                    paymentHolder.title.setText(string);
                    com.bumptech.glide.c_2.d(paymentHolder.icon.getContext())
                            .v(payment.getIcon())
                            .O_2(new RequestOptions()
                                    .fitCenter()
                                    .dontAnimate()
                                    .diskCacheStrategy(strategy))
                            .R(paymentHolder.icon);
                }
                return;
            }
        }
    }

    /**
     * View type 1 inflates the regular layout and 0 the options layout for the current mode, and
     * each holder gets this adapter. Any other view type returns null.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull RecyclerView parent, int viewType) {
        BaseViewHolder holder = null;
        switch (mode) {
            case 0:
                if (viewType == 1) {
                    holder = new DeliveryMethodViewHolder(this, ViewUtils.inflate(parent, R.layout.item_delivery_method_regular, parent, false));
                } else if (viewType == 0) {
                    holder = new DeliveryViewHolder(this, ViewUtils.inflate(parent, R.layout.item_delivery_method_options, parent, false));
                }
                return holder;
            default:
                if (viewType == 1) {
                    holder = new PaymentMethodBasicHolder(this, ViewUtils.inflate(parent, R.layout.item_payment_method_regular, parent, false));
                } else if (viewType == 0) {
                    holder = new PaymentMethodHolder(this, ViewUtils.inflate(parent, R.layout.item_payment_method_options, parent, false));
                }
                return holder;
        }
    }

    /**
     * Only payment rows are handled. Both payment holder types pass their icon to the same call on
     * recycle, while delivery mode returns at once.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        switch (mode) {
            case 1:
                // Check the type of the holder and recycle the associated Glide images
                if (holder instanceof PaymentMethodHolder) {
                    PaymentMethodHolder paymentHolder = (PaymentMethodHolder) holder;
                    com.bumptech.glide.c_2.d(paymentHolder.icon.getContext()).q(paymentHolder.icon);
                } else if (holder instanceof PaymentMethodBasicHolder) {
                    PaymentMethodBasicHolder paymentHolder = (PaymentMethodBasicHolder) holder;
                    com.bumptech.glide.c_2.d(paymentHolder.icon.getContext()).q(paymentHolder.icon);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Collects the options of the selected method whose key has no entry in its selectedOptions
     * map, by name for delivery and by label for payment. For options keyed k1 and k2 with only k1
     * answered, the result holds k2's text. With no selection or no options, the array is empty.
     */
    public String[] getUnselectedOptionNames() {
        switch (mode) {
            case 0: {
                ArrayList<String> names = new ArrayList<>();
                DeliveryMethod selected = getSelectedDelivery();
                if (selected != null && selected.getOptions() != null) {
                    for (DeliveryOption option : selected.getOptions()) {
                        // Check if this option is NOT selected
                        if (!selected.getSelectedOptions().containsKey(option.getKey())) {
                            names.add(option.getName());
                        }
                    }
                }

                return names.toArray(new String[0]);
            }
            default: {
                ArrayList<String> names = new ArrayList<>();
                PaymentMethod selected = getSelectedPayment();

                if (selected != null && selected.getOptions() != null) {
                    for (CheckoutOption option : selected.getOptions()) {
                        // Check if this option is NOT selected
                        if (!selected.getSelectedOptions().containsKey(option.getKey())) {
                            names.add(option.getLabel());
                        }
                    }
                }

                return names.toArray(new String[0]);
            }
        }
    }

    /**
     * Returns null when there is no selection or no items. The cast assumes delivery mode.
     */
    @Nullable
    public DeliveryMethod getSelectedDelivery() {
        if (selectedPosition == -1 || items == null || items.isEmpty()) return null;
        return (DeliveryMethod) items.get(selectedPosition);
    }

    /**
     * The payment-mode twin of getSelectedDelivery, with the same null cases.
     */
    @Nullable
    public PaymentMethod getSelectedPayment() {
        if (selectedPosition == -1 || items == null || items.isEmpty()) return null;
        return (PaymentMethod) items.get(selectedPosition);
    }

    /**
     * Unflags every method, resets its answers, then refreshes all rows. This leaves
     * selectedPosition at -1, as in a new adapter where no method is flagged.
     */
    public void clearSelection() {
        switch (mode) {
            case 0:
                selectedPosition = -1;
                for (DeliveryMethod item : (ArrayList<DeliveryMethod>) items) {
                    item.setSelected(false);
                    item.resetSelectedOptions();
                }
                notifyDataSetChanged();
                return;
            default:
                selectedPosition = -1;
                for (PaymentMethod item : (ArrayList<PaymentMethod>) items) {
                    item.setSelected(false);
                    item.resetSelectedOptions();
                }
                notifyDataSetChanged();
                return;
        }
    }
}
