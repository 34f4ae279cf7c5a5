/*
 * Receives the outcome of an image load for one list row. A failure (a) and a delivered resource
 * (b) lead to the same call: the kind chosen at creation picks which holder class to cast to and
 * which host method gets the stored position. Kind 0 goes to OrderDetailsFragment2 through a
 * CartItemViewHolder2, kind 1 to ProductListFragment through a ProductViewHolder5, kind 2 to
 * ShoppingCartFragment through a CartProductViewHolder, kind 3 to the listener of a
 * ProductHolder's adapter, and any other value to the favorites of a BaseProductCard's
 * ProductAdapter. The holder passed in must match the kind, or the cast fails.
 */
package app.ui.adapter;

import app.ui.OrderDetailsFragment2;
import app.ui.ProductListFragment;
import app.ui.ShoppingCartFragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import app.productoption.BaseProductCard;
import app.productoption.ProductAdapter;

public final class ImageLoadListener2 implements q4.e_2 {

    /**
     * Picks both the cast applied to the holder and the host method that gets called.
     */
    public final int kind;

    public final k2.i1_2 holder;

    /**
     * Captured when the load starts and never reread from the holder, so if the holder is rebound
     * before the load ends, the old position is still reported.
     */
    public final int position;

    /**
     * The arguments are the holder, then the position, then the kind, which differs from the order
     * of the fields.
     */
    public ImageLoadListener2(k2.i1_2 baseViewHolder, int i10, int i11) {
        this.kind = i11;
        this.holder = baseViewHolder;
        this.position = i10;
    }

    /**
     * Every branch returns false after calling its host method. Kind 4 and above also pass the
     * adapter's section and settings along with the position.
     */
    public final boolean notifyItemChanged() {
        int i10 = this.position;
        k2.i1_2 baseViewHolder = this.holder;
        switch (this.kind) {
            case 0:
                ((OrderDetailsFragment2) ((CartItemViewHolder2) baseViewHolder).adapter.clickListener).onPageSelected(i10);
                return false;
            case 1:
                ((ProductListFragment) ((ProductViewHolder5) baseViewHolder).adapter.listener).onItemReady(i10);
                return false;
            case 2:
                ((ShoppingCartFragment) ((CartProductViewHolder) baseViewHolder).parent.listener).onOpenedItemRevealed(i10);
                return false;
            case 3:
                ((ProductHolder) baseViewHolder).adapter.listener.onPageRestored(i10);
                return false;
            default:
                ProductAdapter productAdapter = ((BaseProductCard) baseViewHolder).adapter;
                productAdapter.favorites.onItemImageLoaded(i10, productAdapter.section, productAdapter.settings);
                return false;
        }
    }

    @Override
    public final void a(GlideException glideException) {
        int i10 = this.position;
        k2.i1_2 baseViewHolder = this.holder;
        switch (this.kind) {
            case 0:
                ((OrderDetailsFragment2) ((CartItemViewHolder2) baseViewHolder).adapter.clickListener).onPageSelected(i10);
                return;
            case 1:
                ((ProductListFragment) ((ProductViewHolder5) baseViewHolder).adapter.listener).onItemReady(i10);
                return;
            case 2:
                ((ShoppingCartFragment) ((CartProductViewHolder) baseViewHolder).parent.listener).onOpenedItemRevealed(i10);
                return;
            case 3:
                ((ProductHolder) baseViewHolder).adapter.listener.onPageRestored(i10);
                return;
            default:
                ProductAdapter productAdapter = ((BaseProductCard) baseViewHolder).adapter;
                productAdapter.favorites.onItemImageLoaded(i10, productAdapter.section, productAdapter.settings);
                return;
        }
    }

    @Override
    public final void b(Object obj, Object obj2, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean z5) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                notifyItemChanged();
                return;
            case 1:
                Drawable drawable2 = (Drawable) obj;
                notifyItemChanged();
                return;
            case 2:
                Drawable drawable3 = (Drawable) obj;
                notifyItemChanged();
                return;
            case 3:
                Drawable drawable4 = (Drawable) obj;
                notifyItemChanged();
                return;
            default:
                Drawable drawable5 = (Drawable) obj;
                notifyItemChanged();
                return;
        }
    }
}
