/*
 * Click listener that calls loadPage on the owning PageFragment with the context and item id fixed
 * at construction. Both kind branches make the same call, so kind never changes what happens on a
 * click.
 */
package app.ui;

import android.content.Context;
import android.view.View;

// Calls PageFragment.loadPage with the stored id on click
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final PageFragment owner;
    public final Context context;
    public final long itemId;

    public ItemClickListener(PageFragment owner, Context context, long itemId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.owner.loadPage(this.context, this.itemId);
                break;
            default:
                this.owner.loadPage(this.context, this.itemId);
        }
    }
}
