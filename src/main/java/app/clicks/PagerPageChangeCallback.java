package app.clicks;

import androidx.viewpager2.widget.ViewPager2;

import app.briritia.briritia.app.model.gson.startup.ContentBlockList;

/**
 * Remembers the page a content block slider shows in its ContentBlockList, so that the slider
 * returns to it when the row is bound again.
 */
public final class PagerPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final PagerHolder holder;
    public final ContentBlockAdapter adapter;

    public PagerPageChangeCallback(PagerHolder holder, ContentBlockAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        int row = holder.getAdapterPosition();
        if (row != -1 && adapter.items.get(row) instanceof ContentBlockList) {
            ((ContentBlockList) adapter.items.get(row)).setSelectedItemPosition(position);
        }
    }
}
