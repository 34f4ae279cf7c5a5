package app.ui;

import app.briritia.briritia.app.model.FilterOption;
import app.data.AppUtils;

import catalog.Product2;
import content.ProductDetails;

import filters.FilterListener;

import java.util.ArrayList;

/**
 * The picker of a product option that a product list asks for before adding a product to the
 * cart: the picked value replaces the option's previous one. Once every option has a value the
 * product goes to the cart; otherwise the next missing option is asked for. Kind 1 serves a
 * ProductListFragment, 2 a RecentlyPurchasedFragment and 3 a WishlistFragment.
 */
public final class VariantOptionListener implements FilterListener {

    public final Object fragment;
    public final ArrayList selectedOptions;
    public final String selectedValueId;
    public final ProductDetails details;
    public final Product2 product;
    public final SpinnerItemsDialog dialog;
    public final int kind;

    public VariantOptionListener(Object fragment, ArrayList selectedOptions, String selectedValueId, ProductDetails details,
                                 Product2 product, SpinnerItemsDialog dialog, int kind) {
        this.fragment = fragment;
        this.selectedOptions = selectedOptions;
        this.selectedValueId = selectedValueId;
        this.details = details;
        this.product = product;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(FilterOption item) {
        ArrayList ids = new ArrayList(selectedOptions);
        ids.remove(selectedValueId);
        ids.add(item.getId());
        boolean complete = AppUtils.allOptionsMatch(details.getOptions(), ids);
        switch (kind) {
            case 1:
                if (complete) {
                    ProductListFragment.addVariantToCart((ProductListFragment) fragment, product, details, ids);
                } else {
                    ProductListFragment.showVariantOptions((ProductListFragment) fragment, product, details, ids);
                }
                break;
            case 2:
                if (complete) {
                    RecentlyPurchasedFragment.addSelectionToCart((RecentlyPurchasedFragment) fragment, product, details, ids);
                } else {
                    RecentlyPurchasedFragment.showNextOptionSelection((RecentlyPurchasedFragment) fragment, product, details, ids);
                }
                break;
            default:
                if (complete) {
                    WishlistFragment.addVariantToCart((WishlistFragment) fragment, product, details, ids);
                } else {
                    WishlistFragment.showOptionSelector((WishlistFragment) fragment, product, details, ids);
                }
                break;
        }
    }

    /** The option's value was cleared: the picker shows it unselected. */
    @Override
    public final void runPayloadUpdate() {
        selectedOptions.remove(selectedValueId);
        dialog.adapter.notifyDataSetChanged();
    }
}
