package productpage;

import android.content.Context;

import app.briritia.briritia.app.model.FilterOption;
import app.data.AppUtils;
import app.ui.SpinnerItemsDialog;

import catalog.ProductOption;

import filters.FilterListener;

import java.util.ArrayList;

/**
 * The picker of a product option that the product page (PRODUCT_PAGE_3) asks for before adding to
 * the cart: the picked value replaces the option's previous one. Once every option has a value
 * the product goes to the cart; otherwise the next missing option is asked for.
 */
public final class OptionSelectionListener implements FilterListener {

    public final ProductPageFragment2 fragment;
    public final ArrayList optionIds;
    public final String selectedValueId;
    public final boolean notifyVisible;
    public final Context context;
    public final ProductOption option;
    public final SpinnerItemsDialog dialog;

    public OptionSelectionListener(ProductPageFragment2 fragment, ArrayList optionIds, String selectedValueId, boolean notifyVisible,
                                   Context context, ProductOption option, SpinnerItemsDialog dialog) {
        this.fragment = fragment;
        this.optionIds = optionIds;
        this.selectedValueId = selectedValueId;
        this.notifyVisible = notifyVisible;
        this.context = context;
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(FilterOption item) {
        ArrayList ids = new ArrayList(optionIds);
        ids.remove(selectedValueId);
        ids.add(item.getId());
        fragment.updateSelectedVariant(ids);
        if (AppUtils.allOptionsMatch(fragment.productOptions, ids)) {
            fragment.addToCart(ids);
        } else {
            fragment.showMissingOptionDialog(context, ids, notifyVisible);
        }
    }

    /** The option's value was cleared: the picker shows it unselected. */
    @Override
    public final void runPayloadUpdate() {
        optionIds.remove(selectedValueId);
        dialog.adapter.notifyDataSetChanged();
    }
}
