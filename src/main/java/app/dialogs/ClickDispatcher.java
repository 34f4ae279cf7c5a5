/*
 * Routes taps from the app's list rows to the screen or checkout step they belong to. The branch
 * is chosen by the kind fixed at construction, and target is cast to the holder type that kind
 * expects. Most branches read the row's item from the holder's adapter list at the index
 * holder.c() returns. They then hand that item to the adapter's listener or callback, cast to the
 * concrete fragment or activity. The checkout helpers update selection on the adapter before
 * calling the fragments. The value picker branch creates a second dispatcher of kind 30, so the
 * picked value comes back through onItemSelected or runPayloadUpdate.
 */
package app.dialogs;

import app.ui.adapter.DrawerItemViewHolder;
import app.ui.adapter.MenuHeaderViewHolder;
import app.ui.adapter.TitleViewHolder2;
import app.briritia.briritia.app.model.DrawerMenu;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.FilterActivity;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.BrandFilter;
import app.briritia.briritia.app.model.CategoryFilter;
import app.briritia.briritia.app.model.Filter;
import app.briritia.briritia.app.model.FilterOption;
import catalog.OptionValue;
import app.briritia.briritia.app.model.FlatMenuItem;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.usermanagement.OrderSummary;
import app.cachehelper.CacheHelper;
import app.ui.ActionCallback;
import app.ui.CategoriesFragment;
import app.ui.CountryPickerDialog;
import app.ui.FilterBottomLevelFragment;
import app.ui.FilterTopLevelFragment;
import app.ui.NavigationHelper;
import app.ui.OrderDetailsFragment2;
import app.ui.OrdersHistoryFragment;
import app.ui.ProductListFragment;
import app.ui.SpinnerItemsDialog;
import app.ui.adapter.AddToCartViewHolder2;
import app.ui.adapter.CheckoutMethodAdapter;
import app.ui.adapter.CheckoutOptionAdapter;
import app.ui.adapter.CountryViewHolder;
import app.ui.adapter.DeliveryMethodViewHolder;
import app.ui.adapter.DeliveryViewHolder;
import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ManyPricesProductViewHolder;
import app.ui.adapter.OptionLabelViewHolder;
import app.ui.adapter.OptionViewHolder;
import app.ui.adapter.OptionViewHolder3;
import app.ui.adapter.OrderHolder;
import app.ui.adapter.PaymentMethodBasicHolder;
import app.ui.adapter.PaymentMethodHolder;
import app.ui.adapter.ProductCardHolder;
import app.ui.adapter.ProductCardViewHolder;
import app.ui.adapter.ProductCardViewHolder2;
import app.ui.adapter.ProductCartHolder;
import app.ui.adapter.ProductCompactHolder;
import app.ui.adapter.ProductDetailViewHolder;
import app.ui.adapter.ProductOverviewAdapter;
import app.ui.adapter.ProductTitleViewHolder;
import app.ui.adapter.ProductViewHolder2;
import app.ui.adapter.ProductViewHolder3;
import app.ui.adapter.ProductViewHolder5;
import app.ui.adapter.SectionHeaderHolder;
import app.ui.adapter.SectionTitleHolder;
import app.ui.adapter.SelectedItemsViewHolder;
import app.ui.adapter.TitleViewHolder3;
import app.ui.adapter.TitleViewHolder5;

import catalog.Category;

import com.google.android.gms.internal.measurement.o4_2;
import catalog.Product2;

import checkout.CheckoutOption;
import checkout.DeliveryMethod;
import checkout.DeliveryOption;

import helpers.SnackbarHelper;

import recycler.BaseViewHolder;

import filters.FilterListener;

import ui.navdrawer.NavigationDrawer;

import views.ViewUtils;

import java.util.ArrayList;

/**
 * The click listener of the app's list rows and buttons; kind says which row and what the tap
 * does. A row whose holder is no longer bound (position -1) ignores the tap.
 * 0 retry loading the customer for the checkout (MainActivity), 1 to 3 open a category,
 * 4 pick a country, 5 and 6 choose a delivery method, 7 pick the value of a delivery option,
 * 8 choose a category filter, 9 and 10 toggle a brand filter, 11 open the values of a filter,
 * 12 and 13 open a drawer menu item, 14 open an order of the order history, 15 and 16 choose a payment
 * method, 17 toggle a payment option, 18 pick the value of a payment option, 19 to 28 add a
 * product of a product list to the cart, 29 toggle a product on the wishlist; 30 (as the
 * listener of a value picker) set the value of a payment option.
 */
public final class ClickDispatcher implements View.OnClickListener, FilterListener {

    /**
     * Chooses the branch of onClick. A kind whose target is not the class its branch casts to
     * fails with a ClassCastException.
     */
    public final int kind;
    /**
     * The holder or activity the kind acts on. It is cast without a check, so it must match the
     * kind.
     */
    public final Object target;
    /** Kind 30: the payment option whose value is being picked. */
    public final Object extra;

    /**
     * Leaves extra null. Kind 30 needs the option in extra, so in this class it is built with the
     * other constructor.
     */
    public ClickDispatcher(int kind, Object target) {
        this(kind, target, null);
    }

    /**
     * In this class, only the kind 18 branch passes an extra.
     */
    public ClickDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /** Kind 30: the value picked for a payment option (target: the payment method's holder). */
    @Override
    public final void onItemSelected(FilterOption item) {
        // Stores the picked option's id as the payment option's payload. selectBoxItems compares
        // that same id with the payload to mark the checked value the next time the picker opens.
        setPaymentOption(item.getId());
    }

    /** Kind 30: the payment option's value was cleared. */
    @Override
    public final void runPayloadUpdate() {
        // A null payload clears the value, and setPaymentOption tells the adapter the option is no
        // longer set.
        setPaymentOption(null);
    }

    /**
     * Shared by both picker callbacks: target is the payment method's holder and extra the option,
     * as set by the kind 18 branch. If the holder's c() returns -1 when the picker answers,
     * nothing is stored and the pick is dropped.
     */
    private void setPaymentOption(String value) {
        PaymentMethodHolder holder = (PaymentMethodHolder) target;
        if (holder.c() != -1) {
            CheckoutOption option = (CheckoutOption) extra;
            option.setPayload(value);
            // The last argument says whether the option now holds a value: a picked id gives true,
            // a cleared value gives false.
            CheckoutMethodAdapter.onPaymentOptionToggled(holder.listener, option, holder.c(), value != null);
        }
    }

    @Override
    public final void onClick(View view) {
        // Cases are not in numeric order: 12 sits among the category cases. The default branch
        // covers every kind not listed, including 29.
        switch (kind) {
            // No c() check here, because target is the activity itself and not a row holder.
            case 0:
                ((MainActivity) target).checkLoginAndLoad();
                return;
            case 1: {
                // Kinds 1 to 3 differ only in the holder class. Each reads the Category at the
                // holder's index and passes it to the adapter's click listener, which must be a
                // CategoriesFragment.
                ProductCardViewHolder holder = (ProductCardViewHolder) target;
                if (holder.c() != -1) {
                    Category category = (Category) holder.adapter.items.get(holder.c());
                    ((CategoriesFragment) holder.adapter.itemClickListener).openCategoryProducts(category);
                }
                return;
            }
            case 2: {
                MenuHeaderViewHolder holder = (MenuHeaderViewHolder) target;
                if (holder.c() != -1) {
                    Category category = (Category) holder.adapter.items.get(holder.c());
                    ((CategoriesFragment) holder.adapter.itemClickListener).openCategoryProducts(category);
                }
                return;
            }
            case 3: {
                TitleViewHolder2 holder = (TitleViewHolder2) target;
                if (holder.c() != -1) {
                    Category category = (Category) holder.adapter.items.get(holder.c());
                    ((CategoriesFragment) holder.adapter.itemClickListener).openCategoryProducts(category);
                }
                return;
            }
            case 12: {
                // The drawer adapter's items must hold a DrawerMenu at this index. The adapter's
                // listener must be the NavigationDrawer.
                DrawerItemViewHolder holder = (DrawerItemViewHolder) target;
                if (holder.c() != -1) {
                    ((NavigationDrawer) holder.adapter.listener).onItemClicked((DrawerMenu) holder.adapter.items.get(holder.c()));
                }
                return;
            }
            case 4: {
                CountryViewHolder holder = (CountryViewHolder) target;
                if (holder.c() != -1) {
                    // The index is applied to the list held in filteredOrListener, which must be
                    // an ArrayList of Country.
                    Country country = (Country) ((ArrayList) holder.adapter.filteredOrListener).get(holder.c());
                    CountryPickerDialog dialog = (CountryPickerDialog) holder.adapter.callbackOrRecyclerView;
                    ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // A dialog without a listener still closes; the choice simply goes nowhere.
                    if (dialog.listener != null) {
                        dialog.listener.onCountrySelected(country);
                    }
                    dialog.dismiss();
                }
                return;
            }
            case 5: {
                DeliveryViewHolder holder = (DeliveryViewHolder) target;
                if (holder.c() != -1) {
                    // Kinds 5 and 6 share chooseDeliveryMethod and differ only in the holder
                    // class.
                    chooseDeliveryMethod(holder.adapter, holder.c());
                }
                return;
            }
            case 6: {
                DeliveryMethodViewHolder holder = (DeliveryMethodViewHolder) target;
                if (holder.c() != -1) {
                    chooseDeliveryMethod(holder.adapter, holder.c());
                }
                return;
            }
            case 7: {
                OptionViewHolder3 holder = (OptionViewHolder3) target;
                if (holder.c() != -1) {
                    // Two indexes are checked: the option row's own, and that of the delivery
                    // method row reached through the option adapter's callback. If either returns
                    // -1, no picker opens.
                    DeliveryOption option = (DeliveryOption) holder.owner.items.get(holder.c());
                    DeliveryViewHolder deliveryHolder = (DeliveryViewHolder) ((ActionCallback) holder.owner.callback).target;
                    if (deliveryHolder.c() != -1) {
                        CheckoutMethodAdapter adapter = deliveryHolder.adapter;
                        DeliveryMethod method = (DeliveryMethod) adapter.items.get(deliveryHolder.c());
                        SpinnerItemsDialog dialog = SpinnerItemsDialog.newInstance(
                                CheckoutMethodAdapter.buildSelectBoxItems(option), option.getLabel(), false);
                        // The picker reports to a CacheHelper of kind 12, which carries the
                        // method's holder, the option and the method.
                        dialog.listener = new CacheHelper(deliveryHolder, option, method, 12);
                        showDialog(adapter.fragmentManager, dialog);
                    }
                }
                return;
            }
            case 8: {
                SectionHeaderHolder holder = (SectionHeaderHolder) target;
                if (holder.c() != -1) {
                    ItemAdapter adapter = holder.adapter;
                    // Category filters allow one selection at a time. selectedPosition remembers
                    // the selected row, or -1 for none.
                    int previous = adapter.selectedPosition;
                    CategoryFilter filter = (CategoryFilter) adapter.items.get(holder.c());
                    // Tapping another row clears the previous one first. For example, previous 2
                    // and a tap at 5 deselects row 2 and selects row 5. Tapping the selected row
                    // again skips this step and just deselects it, leaving selectedPosition at -1.
                    if (previous != -1 && previous != holder.c()) {
                        ((CategoryFilter) adapter.items.get(previous)).setSelected(false);
                        adapter.notifyItemChanged(previous);
                    }
                    filter.setSelected(!filter.isSelected());
                    adapter.selectedPosition = filter.isSelected() ? holder.c() : -1;
                    // Only the changed rows are redrawn, unlike toggleBrand, which redraws the
                    // whole list.
                    adapter.notifyItemChanged(holder.c());
                }
                return;
            }
            case 9: {
                SectionTitleHolder holder = (SectionTitleHolder) target;
                if (holder.c() != -1) {
                    toggleBrand(holder.adapter, holder.c());
                }
                return;
            }
            case 10: {
                TitleViewHolder5 holder = (TitleViewHolder5) target;
                if (holder.c() != -1) {
                    toggleBrand(holder.adapter, holder.c());
                }
                return;
            }
            case 11: {
                SelectedItemsViewHolder holder = (SelectedItemsViewHolder) target;
                if (holder.c() != -1) {
                    Filter filter = (Filter) holder.adapter.items.get(holder.c());
                    // The values come from whichever of the two filter classes this is. Any other
                    // Filter subclass fails the BrandFilter cast.
                    ArrayList values = filter instanceof CategoryFilter
                            ? ((CategoryFilter) filter).getSubFilters()
                            : ((BrandFilter) filter).getSubFilters();
                    // The top level fragment's listener must be a FilterActivity, which pushes the
                    // values page with an animation.
                    FilterTopLevelFragment fragment = (FilterTopLevelFragment) holder.adapter.filteredOrListener;
                    ((FilterActivity) fragment.listener).addFragmentWithAnimation(
                            FilterBottomLevelFragment.newInstance(filter.getName(), filter.getFilterType(), values));
                }
                return;
            }
            case 13: {
                TitleViewHolder3 holder = (TitleViewHolder3) target;
                if (holder.c() != -1) {
                    FlatMenuItem item = (FlatMenuItem) holder.adapter.items.get(holder.c());
                    NavigationDrawer drawer = (NavigationDrawer) holder.adapter.listener;
                    // Closes the drawer before the link is handled. The drawer's callback, cast to
                    // MainActivity, handles the menu item's identifier and item.
                    drawer.closeDrawer();
                    ((MainActivity) drawer.callback).handleMenuLink(item.getIdentifier(), item.getItem());
                }
                return;
            }
            case 14: {
                OrderHolder holder = (OrderHolder) target;
                if (holder.c() != -1) {
                    OrderSummary order = (OrderSummary) holder.adapter.items.get(holder.c());
                    OrderDetailsFragment2 fragment = new OrderDetailsFragment2();
                    // The bundle carries the order id under the key orderId and is handed to the
                    // new fragment through o0.
                    android.os.Bundle arguments = new android.os.Bundle();
                    arguments.putString("orderId", order.getId());
                    fragment.o0(arguments);
                    OrdersHistoryFragment orders = (OrdersHistoryFragment) holder.adapter.listener;
                    ((MainActivity) orders.listener).openCategoryProducts(fragment, null);
                }
                return;
            }
            case 15: {
                PaymentMethodHolder holder = (PaymentMethodHolder) target;
                if (holder.c() != -1) {
                    // Kinds 15 and 16 share choosePaymentMethod. The holder's listener field is
                    // the CheckoutMethodAdapter of the payment methods.
                    choosePaymentMethod(holder.listener, holder.c());
                }
                return;
            }
            case 16: {
                PaymentMethodBasicHolder holder = (PaymentMethodBasicHolder) target;
                if (holder.c() != -1) {
                    choosePaymentMethod(holder.listener, holder.c());
                }
                return;
            }
            case 17: {
                OptionViewHolder holder = (OptionViewHolder) target;
                if (holder.c() != -1) {
                    CheckoutOption option = (CheckoutOption) holder.adapter3.items.get(holder.c());
                    boolean checked = holder.optionCheckbox.isChecked();
                    // A checked box stores the payload 1; an unchecked one clears it to null.
                    option.setPayload(checked ? "1" : null);
                    // The payment method row is reached through the option adapter's callback. The
                    // payload is stored even when that row's c() returns -1, but the adapter is
                    // told only when it does not.
                    PaymentMethodHolder paymentHolder = (PaymentMethodHolder) ((o4_2) holder.adapter3.callback).u;
                    if (paymentHolder.c() != -1) {
                        CheckoutMethodAdapter.onPaymentOptionToggled(paymentHolder.listener, option, paymentHolder.c(), checked);
                    }
                }
                return;
            }
            case 18: {
                OptionLabelViewHolder holder = (OptionLabelViewHolder) target;
                if (holder.c() != -1) {
                    CheckoutOption option = (CheckoutOption) holder.adapter6.items.get(holder.c());
                    PaymentMethodHolder paymentHolder = (PaymentMethodHolder) ((o4_2) holder.adapter6.callback).u;
                    if (paymentHolder.c() != -1) {
                        SpinnerItemsDialog dialog = SpinnerItemsDialog.newInstance(
                                selectBoxItems(option), option.getName(), false);
                        // A new dispatcher of kind 30 receives the answer. It keeps the payment
                        // holder and the option, so setPaymentOption can find both later.
                        dialog.listener = new ClickDispatcher(30, paymentHolder, option);
                        showDialog(paymentHolder.listener.fragmentManager, dialog);
                    }
                }
                return;
            }
            case 19:
                // Kinds 19 to 28 differ only in the holder class and the field holding its
                // ProductOverviewAdapter. The holder itself is passed for its index and its view.
                addToCart(((ProductDetailViewHolder) target).adapter7, (BaseViewHolder) target);
                return;
            case 20:
                addToCart(((AddToCartViewHolder2) target).adapter12, (BaseViewHolder) target);
                return;
            case 21:
                addToCart(((ProductTitleViewHolder) target).adapter13, (BaseViewHolder) target);
                return;
            case 22:
                addToCart(((ProductViewHolder2) target).adapter, (BaseViewHolder) target);
                return;
            case 23:
                addToCart(((ManyPricesProductViewHolder) target).adapter, (BaseViewHolder) target);
                return;
            case 24:
                addToCart(((ProductViewHolder3) target).adapter, (BaseViewHolder) target);
                return;
            case 25:
                addToCart(((ProductCardViewHolder2) target).owner, (BaseViewHolder) target);
                return;
            case 26:
                addToCart(((ProductCardHolder) target).adapter, (BaseViewHolder) target);
                return;
            case 27:
                addToCart(((ProductCartHolder) target).adapter, (BaseViewHolder) target);
                return;
            case 28:
                addToCart(((ProductCompactHolder) target).adapter, (BaseViewHolder) target);
                return;
            default: {
                // Reached for kind 29 and for any other kind not listed above.
                ProductViewHolder5 holder = (ProductViewHolder5) target;
                if (holder.c() != -1) {
                    ProductOverviewAdapter adapter = holder.adapter;
                    Product2 product = (Product2) adapter.items.get(holder.c());
                    ProductListFragment fragment = (ProductListFragment) adapter.listener;
                    // The wishlist is checked by product id, and the heart icon is switched at
                    // once instead of rebinding the row.
                    if (fragment.cartHelper.isInWishlist(product.getId())) {
                        fragment.cartHelper.removeFromWishlist(product.getId());
                        holder.likeButton.setImageResource(SnackbarHelper.getUnlikedIcon());
                    } else {
                        fragment.cartHelper.addToWishlist(product);
                        holder.likeButton.setImageResource(SnackbarHelper.getLikedIcon());
                    }
                    // Both counts are read after the change and pushed to the list's top bar and
                    // to the activity, so the two sets of badges show the same numbers.
                    int wishlistCount = fragment.cartHelper.getWishlistCount();
                    int cartCount = fragment.cartHelper.getCartCount();
                    fragment.topBar.updateBadges(wishlistCount, cartCount);
                    ((MainActivity) fragment.host).updateBadgeCounts(wishlistCount, cartCount);
                }
                return;
            }
        }
    }

    /**
     * The product is added when it can be bought: the list is not waiting for another product
     * and the product is in stock or can be backordered (a lookbook adds without that check).
     */
    private static void addToCart(ProductOverviewAdapter adapter, BaseViewHolder holder) {
        // The index is read once and used for the item lookup.
        int position = holder.c();
        if (position == -1) {
            return;
        }
        Product2 product = (Product2) adapter.items.get(position);
        // Adds only while lastBoundId is -1. A lookbook header then skips the stock check;
        // otherwise the product needs variants with total stock above 0 or backorder allowed. For
        // example, variants with stock 0 and no backorder show the not-in-stock toast instead.
        if (adapter.lastBoundId == -1
                && (adapter.hasLookbookHeader
                || product.getAllVariants() != null
                && (product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()))) {
            ((ProductListFragment) adapter.listener).addProductToCart(product, true);
        } else if (adapter.lastBoundId == -1) {
            // When lastBoundId is not -1, the tap does nothing, not even the toast.
            ViewUtils.showToast(R.string.overview_product_not_in_stock, holder.itemView.getContext());
        }
    }

    /** Selects the delivery method and sends it to the order, then asks for missing options. */
    private static void chooseDeliveryMethod(CheckoutMethodAdapter adapter, int position) {
        DeliveryMethod method = (DeliveryMethod) adapter.items.get(position);
        // The selection moves from selectedPosition to the tapped index before the request is
        // sent.
        adapter.updateSelection(adapter.selectedPosition, position);
        app.ui.OrderDetailsFragment fragment = (app.ui.OrderDetailsFragment) adapter.callback;
        // The callback must be an OrderDetailsFragment holding purchaseOrderData. The method's id,
        // its all-options flag and its selected options are sent together.
        fragment.selectDeliveryMethod(fragment.G(),
                fragment.purchaseOrderData.getPurchaseOrderId(),
                fragment.purchaseOrderData.getPurchaseOrderIdentifier(),
                method.getDeliveryMethodId(), method.isAllOptionsSelected(), method.getSelectedOptions());
        // The option dialog opens only for a method with options still unset, after the request
        // has been sent.
        if (!method.isAllOptionsSelected()) {
            CheckoutMethodAdapter.showOptionDialog(adapter, method);
        }
    }

    /** Selects the payment method and sends it to the order. */
    private static void choosePaymentMethod(CheckoutMethodAdapter adapter, int position) {
        checkout.PaymentMethod method = (checkout.PaymentMethod) adapter.items.get(position);
        // Moves the selection to the tapped row first, as for delivery methods.
        adapter.updateSelection(adapter.selectedPosition, position);
        app.ui.CheckoutFragment fragment = (app.ui.CheckoutFragment) adapter.callback;
        // The callback must be a CheckoutFragment. The choice is sent as both the provider id and
        // the method id, with the options' state.
        fragment.createPaymentOrder(fragment.G(), fragment.purchaseOrderId,
                fragment.purchaseOrderIdentifier, method.getProviderId(), method.getMethodId(),
                method.isAllOptionsSelected(), method.getSelectedOptions());
    }

    /** Brand filters can be combined: a tap selects or deselects one. */
    private static void toggleBrand(ItemAdapter adapter, int position) {
        BrandFilter filter = (BrandFilter) adapter.items.get(position);
        filter.setSelected(!filter.isSelected());
        // Redraws every row, since no single selected index is kept for brands.
        adapter.notifyDataSetChanged();
    }

    /** One value per select-box value of the payment option, the current one checked. */
    private static ArrayList<FilterOption> selectBoxItems(CheckoutOption option) {
        ArrayList<FilterOption> items = new ArrayList<>();
        // A null value list gives an empty picker.
        if (option.getSelectBoxValues() != null) {
            for (OptionValue value : option.getSelectBoxValues()) {
                // A null payload leaves every value unchecked.
                items.add(new FilterOption(value.getId(), value.getName(), value.getId().equals(option.getPayload())));
            }
        }
        return items;
    }

    private static void showDialog(FragmentManager fragmentManager, SpinnerItemsDialog dialog) {
        // Builds the transaction on the given fragment manager and adds the picker tagged with
        // SpinnerItemsDialog's simple name.
        androidx.fragment.app.r0_2 manager = new androidx.fragment.app.r0_2(fragmentManager);
        androidx.fragment.app.a_2 transaction = NavigationHelper.newTransaction(manager, manager);
        transaction.f(0, dialog, SpinnerItemsDialog.class.getSimpleName(), 1);
        transaction.e(true);
    }
}
