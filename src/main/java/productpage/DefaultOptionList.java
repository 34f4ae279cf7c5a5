/*
 * A list seeded with one blank entry: a new ProductVariant when kind is 1, otherwise a new
 * ProductOption.
 */
package productpage;

import catalog.ProductOption;
import catalog.ProductVariant;

import java.util.ArrayList;

public final class DefaultOptionList extends ArrayList {
    public DefaultOptionList(int kind) {
        if (kind == 1) {
            add(new ProductVariant());
        } else {
            add(new ProductOption());
        }
    }
}
