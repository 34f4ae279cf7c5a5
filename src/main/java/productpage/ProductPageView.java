package productpage;

import catalog.ProductVariant;

import java.util.ArrayList;

/**
 * What a ProductOptionAdapter reports its option choices to: a product page, or a cart row whose
 * options can be changed.
 */
public interface ProductPageView {

    /**
     * Every option has a value now. The variant is the one they select, or null when none
     * matches; clicked is true for a tap on a value in the list, false for a picker choice.
     */
    void onVariantSelected(ProductVariant variant, boolean clicked);

    /**
     * One option value changed. The ids of the variants before and after are empty when no
     * variant matches; oldIds are the option value ids before the change, selectedIds after it.
     */
    void onOptionsChanged(ProductVariant variant, String oldVariantId, String newVariantId, ArrayList oldIds,
                          ArrayList selectedIds, ArrayList availableIds, boolean clicked);

    /** An option was cleared in its picker: the same ids as onOptionsChanged, without a variant. */
    void onSelectionReset(String oldVariantId, String newVariantId, ArrayList oldIds, ArrayList selectedIds,
                          ArrayList availableIds);
}
