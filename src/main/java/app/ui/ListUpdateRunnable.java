/*
 * Edits its owner's recently purchased list and tells the adapter: kind 0 appends a null entry and
 * calls f with its index, any other kind removes the last entry and calls g with the new size,
 * which equals the removed index (size 5 becomes 4, so g(4)).
 */
package app.ui;

public final class ListUpdateRunnable implements Runnable {

    public final int kind;
    public final RecentlyPurchasedFragment owner;

    public ListUpdateRunnable(RecentlyPurchasedFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.recentlyPurchasedProducts.add(null);
                owner.adapter.f(owner.recentlyPurchasedProducts.size() - 1);
                break;
            case 1:
                this.owner.recentlyPurchasedProducts.remove(this.owner.recentlyPurchasedProducts.size() - 1);
                owner.adapter.g(owner.recentlyPurchasedProducts.size());
                break;
            default:
                this.owner.recentlyPurchasedProducts.remove(this.owner.recentlyPurchasedProducts.size() - 1);
                owner.adapter.g(owner.recentlyPurchasedProducts.size());
                break;
        }
    }
}
