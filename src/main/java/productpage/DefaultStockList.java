/*
 * An ArrayList that always starts with exactly one placeholder element: a new ProductVariant when
 * the argument is 1, and a new ProductOption for any other value.
 */
package productpage;

import catalog.ProductOption;
import catalog.ProductVariant;

import java.util.ArrayList;

public final class DefaultStockList extends ArrayList {
    public DefaultStockList(int productPage3) {
        switch (productPage3) {
            case 1:
                add(new ProductVariant());
                break;
            // Case 3 falls into default, so 3 behaves like every other value that is not 1.
            case 3:
            default:
                add(new ProductOption());
        }
    }
}
