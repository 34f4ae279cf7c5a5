/*
 * Loads another product into the target fragment when a shortcut view is tapped, using the id,
 * name and slug fixed at construction. Every action value, 0 to 5 and any other, ends in the same
 * target.loadProduct call with the stored values; the cases differ only in which fragment class's
 * static value they read first.
 */
package productpage;

import product.BaseProductFragment;
import android.content.Context;
import android.view.View;

public final class ProductShortcutClickListener implements View.OnClickListener {
    public final int action;
    public final BaseProductFragment target;
    public final Context context;
    /**
     * A boxed Long, handed to loadProduct exactly as stored.
     */
    public final Long id;
    public final String name;
    public final String slug;

    /**
     * The context is held for the listener's lifetime and given to each loadProduct call, so every
     * tap loads the same product.
     */
    public ProductShortcutClickListener(BaseProductFragment baseProductFragment, Context context, Long id, String name, String slug, int action) {
        this.action = action;
        this.target = baseProductFragment;
        this.context = context;
        this.id = id;
        this.name = name;
        this.slug = slug;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int noFlags = BaseProductFragment.DEFAULT_INDEX;
                this.target.loadProduct(this.context, this.id, this.name, this.slug);
                return;
            }
            case 1: {
                int defaultValue = ProductPageFragment3.DEFAULT_VALUE;
                this.target.loadProduct(this.context, this.id, this.name, this.slug);
                return;
            }
            case 2: {
                int defaultIndex = ProductPageFragment5.DEFAULT_INDEX;
                this.target.loadProduct(this.context, this.id, this.name, this.slug);
                return;
            }
            case 3: {
                int initialValue = ProductPageFragment6.DEFAULT_STATE;
                this.target.loadProduct(this.context, this.id, this.name, this.slug);
                return;
            }
            case 4: {
                int defaultInt = ProductPageFragment.DEFAULT_INT;
                this.target.loadProduct(this.context, this.id, this.name, this.slug);
                return;
            }
            case 5: {
                int noState = ProductPageFragment2.NO_STATE;
                this.target.loadProduct(this.context, this.id, this.name, this.slug);
                return;
            }
            default: {
                int defaultOptionIndex = ProductPageFragment4.DEFAULT_OPTION_INDEX;
                this.target.loadProduct(this.context, this.id, this.name, this.slug);
                return;
            }
        }
    }
}
