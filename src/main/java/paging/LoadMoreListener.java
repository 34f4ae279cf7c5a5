package paging;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A scroll listener of a paged list: while the list is scrolled forward it asks for the next
 * page (onLoadMore), and the subclass decides whether one is due.
 */
public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {

    private int page;

    /** page counts the calls so far; totalItemsCount is the adapter's item count. */
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx <= 0 && dy <= 0) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        onLoadMore(page++, adapter == null ? 0 : adapter.getItemCount(), recyclerView);
    }
}
