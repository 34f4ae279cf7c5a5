/*
 * Holds one home row's nested RecyclerView, found by R.id.recyclerview, and the HomeAdapter that
 * created the holder.
 */
package app.clicks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;

import k2.i1_2;

public final class ContentBlocksViewHolder extends recycler.BaseViewHolder {
    public final HomeAdapter host;
    public final RecyclerView recyclerView;
    /**
     * The constructor does not set this, so it is null until assigned; ContentSpanSizeLookup kind
     * 0 reads it through this holder.
     */
    public ContentBlockAdapter adapter;

    public ContentBlocksViewHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.host = homeAdapter;
        LinearLayout container = (LinearLayout)view.findViewById(R.id.contentblocks_recyclerview_container);
        this.recyclerView = (RecyclerView)view.findViewById(R.id.recyclerview);
    }
}
