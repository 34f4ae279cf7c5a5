/*
 * Builds a list holding one new item: a ProductVariant when given 1, otherwise a ProductOption.
 */
package productpage;

import catalog.ProductOption;
import catalog.ProductVariant;

import java.util.ArrayList;

public final class VariantList extends ArrayList {
    public VariantList(int i) {
        super();
        if (i != 1) {
            add(new ProductOption());
        } else {
            add(new ProductVariant());
        }
    }
}
