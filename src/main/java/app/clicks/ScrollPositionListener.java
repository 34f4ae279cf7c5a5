/*
 * Records a nested list's scroll position whenever scrolling settles. On state 0,
 * RecyclerView.SCROLL_STATE_IDLE, it stores the layout manager's onSaveInstanceState() under the
 * fixed position key in a map reached through the holder. mode selects holder type and map: 0 is
 * FeaturedProductsViewHolder into host.layoutStates, 1 is RecentlyViewedViewHolder into
 * listener.layoutStates, and any other value is OptionListViewHolder into adapter.scrollStates.
 */
package app.clicks;

import androidx.recyclerview.widget.RecyclerView;

import app.productoption.OptionListViewHolder;

import k2.i1_2;
import k2.v0_2;

/**
 * @noinspection ALL
 */
public final class ScrollPositionListener extends v0_2 {

    public final i1_2 holder;

    /**
     * Map key fixed at construction, so this listener keeps writing under this key even if its
     * holder is later shown at another position.
     */
    public final int position;

    public final int mode;

    public ScrollPositionListener(i1_2 holder,  int position, int mode) {
        super();
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void a( int newState,  RecyclerView recyclerView) {
        switch (mode) {
            case 0: {
                // Only the idle state saves; other states are ignored, and a holder without a
                // layout manager saves nothing. The state comes from the holder's own recycler
                // view, not from the recyclerView argument.
                if(newState == 0) {
                    FeaturedProductsViewHolder v2 = (FeaturedProductsViewHolder)holder;
                    if(v2.recyclerView.getLayoutManager() != null) {
                        v2.host.layoutStates.put(position, v2.recyclerView.getLayoutManager().onSaveInstanceState());
                    }
                }
                return;
            }
            case 1: {
                if(newState == 0) {
                    RecentlyViewedViewHolder v2 = (RecentlyViewedViewHolder)holder;
                    if(v2.recyclerView.getLayoutManager() != null) {
                        v2.listener.layoutStates.put(position, v2.recyclerView.getLayoutManager().onSaveInstanceState());
                    }
                }
                return;
            }
            default: {
                if(newState == 0) {
                    OptionListViewHolder v2 = (OptionListViewHolder)holder;
                    if(v2.optionRecyclerView.getLayoutManager() != null) {
                        v2.adapter.scrollStates.put(position, v2.optionRecyclerView.getLayoutManager().onSaveInstanceState());
                    }
                }
            }
        }

    }
}
