/*
 * Concrete ProductHolder for wishlist rows. It adds no behaviour, so all binding lives in
 * ProductHolder.
 */
package app.ui.adapter;

public final class WishlistProductHolder extends ProductHolder {
    @Override
    public void bind(int pos) {
        super.bind(pos);
    }

    public WishlistProductHolder(WishlistAdapter adapter, android.view.View view) {
        super(adapter, view);
    }
}
