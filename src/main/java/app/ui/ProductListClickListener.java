/*
 * A click handler that always loads the lookbook of its product list fragment for the stored nav
 * drawer id and context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class ProductListClickListener implements View.OnClickListener {

    public final int kind;
    public final ProductListFragment fragment;
    public final Context context;
    /**
     * The navigation drawer entry whose lookbook is loaded on click.
     */
    public final long navDrawerId;

    public ProductListClickListener(ProductListFragment fragment, Context context, long navDrawerId, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
        this.navDrawerId = navDrawerId;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same loadLookbook call, so the kind value does not change the
        // outcome.
        switch (this.kind) {
            case 0:
                int offset = ProductListFragment.defaultOffset;
                this.fragment.loadLookbook(this.context, this.navDrawerId);
                return;
            default:
                int defaultOffset = ProductListFragment.defaultOffset;
                this.fragment.loadLookbook(this.context, this.navDrawerId);
                return;
        }
    }
}
