/*
 * Raw ArrayList filled at construction. It holds either a product list fragment's seven view
 * buttons, or a single new ProductVariant or ProductOption.
 */
package app.ui;

import catalog.ProductOption;
import catalog.ProductVariant;

import java.util.ArrayList;

public final class DefaultItemList extends ArrayList {

    /**
     * Every type adds the same seven buttons in order, so index i holds viewButton(i+1); for
     * example, index 0 is viewButton1.
     */
    public DefaultItemList(ProductListFragment fragment, int type) {
        super();
        switch (type) {
            case 0 -> {
                add(fragment.viewButton1);
                add(fragment.viewButton2);
                add(fragment.viewButton3);
                add(fragment.viewButton4);
                add(fragment.viewButton5);
                add(fragment.viewButton6);
                add(fragment.viewButton7);
            }
            default -> {
                add(fragment.viewButton1);
                add(fragment.viewButton2);
                add(fragment.viewButton3);
                add(fragment.viewButton4);
                add(fragment.viewButton5);
                add(fragment.viewButton6);
                add(fragment.viewButton7);
            }
        }
    }

    public DefaultItemList(int type) {
        super();
        // Type 1 gives a list with one ProductVariant; any other value gives one ProductOption.
        switch (type) {
            case 1 -> {
                add(new ProductVariant());
            }
            default -> {
                add(new ProductOption());
            }
        }
    }
}
