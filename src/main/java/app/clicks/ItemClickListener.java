/*
 * Forwards a click on a TitleButtonHolder row to the home screen. It takes the holder's current
 * adapter position, fetches that entry from the ContentBlockAdapter items, and passes it to
 * onContentBlockClick.
 */
package app.clicks;

import android.view.View;

import app.briritia.briritia.app.model.gson.startup.ContentBlock;

import app.callbacks.ItemListener;

import app.ui.HomeFragment;

public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    public final TitleButtonHolder holder;

    public ItemClickListener(TitleButtonHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // A position of -1 means the holder is not bound to an item right now, so the
                // click is dropped instead of calling get(-1). The listener must be a
                // HomeFragment, or the cast throws.
                if (holder.getAdapterPosition() != -1) {
                    ItemListener listener = holder.item.listener;
                    ContentBlock c = (ContentBlock) holder.item.items.get(holder.getAdapterPosition());
                    ((HomeFragment) listener).onContentBlockClick(c);
                }
                break;
            default:
                if (holder.getAdapterPosition() != -1) {
                    ItemListener listener = holder.item.listener;
                    ContentBlock c = (ContentBlock) holder.item.items.get(holder.getAdapterPosition());
                    ((HomeFragment) listener).onContentBlockClick(c);
                }
                break;
        }
    }
}
