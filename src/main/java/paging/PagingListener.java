package paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.RecentlyPurchasedFragment;
import app.ui.WishlistFragment;

import java.util.ArrayList;

/**
 * Loads the next page of a list once its last rows come into view: kind 1 the next batch of
 * recently purchased orders, kind 2 the next wishlist products. Nothing starts while a page is
 * loading, after a failure, or once the list is complete.
 */
public final class PagingListener extends RecyclerView.OnScrollListener {

    /** How close to the end of the list (in rows) the next page is asked for. */
    private static final int THRESHOLD = 5;

    public final int kind;
    public final Object fragment;

    public PagingListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                || recyclerView.getAdapter() == null) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisible < recyclerView.getAdapter().getItemCount() - THRESHOLD) {
            return;
        }
        if (kind == 1) {
            RecentlyPurchasedFragment page = (RecentlyPurchasedFragment) fragment;
            if (!page.isOrdersByIdsLoading && !page.isOrdersByIdsLoadingFailed && !page.isOrdersByIdsFinished
                    && page.orderIds != null && page.ordersByIdsOffset < page.orderIds.length) {
                page.loadOrdersByIds(page.orderIds, page.ordersByIdsOffset, page.customerId, page.customerIdentifier);
            }
        } else {
            WishlistFragment page = (WishlistFragment) fragment;
            ArrayList<Long> ids = page.wishlistStore.getWishlistIds();
            int loaded = page.loadedProducts.size();
            if (!page.isLoading && !page.isLoadingFailed && !page.isListFinished && loaded < ids.size()) {
                page.loadWishlistProducts(100, new ArrayList<>(ids.subList(loaded, ids.size())));
            }
        }
    }
}
