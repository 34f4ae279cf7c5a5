/*
 * Shows wishlist products, where a null entry in items stands for a loading row with a progress
 * bar (view type 0) and any other entry is a product row (view type 1). The product row's layout
 * and holder class come from AppConfigHelper's wishlist page layout, with two layout values mapped
 * to each of three layouts. The same mapping appears in createItemViewHolder, onCreateViewHolder
 * and onBindViewHolder, so a change to one must be made in all three. Layout values outside these
 * pairs get no holder.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConfigHelper;
import app.data.AppUtils;
import app.briritia.briritia.R;
import callbacks.CartStore;
import views.ViewUtils;
import z3.ExtraLoader;
import catalog.Product2;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import java.util.ArrayList;

public final class WishlistAdapter extends BaseAdapter {
    public long selectedId = -1;
    public final ArrayList items;
    public final CartStore listener;
    public final int viewMode;

    public WishlistAdapter(ArrayList arrayList, int i, CartStore cartStore) {
        this.items = arrayList;
        this.viewMode = i;
        this.listener = cartStore;
    }

    /**
     * Returns the wrapper from AppUtils for the layout matching the current page setting, passing
     * i through unchanged. It returns null for any setting not listed.
     */
    public static ExtraLoader createItemViewHolder(int i, RecyclerView recyclerView) {
        switch (AppConfigHelper.getWishlistPageLayout()) {
            case WISHLISTPAGE_1:
            case WISHLISTPAGE_8:
                return AppUtils.wrapRecyclerView(R.layout.item_wishlist_1, i, recyclerView);
            case WISHLISTPAGE_2:
            case WISHLISTPAGE_3_DEMO:
                return AppUtils.wrapRecyclerView(R.layout.item_wishlist_2, i, recyclerView);
            case WISHLISTPAGE_6:
            case WISHLISTPAGE_7_DEV:
                return AppUtils.wrapRecyclerView(R.layout.item_wishlist_3, i, recyclerView);
            default:
                return null;
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final long getItemId(int i) {
        // Every loading row reports id 0; product rows use the product id.
        if (getItemViewType(i) == 0) {
            return 0L;
        }
        return ((Product2) this.items.get(i)).getId();
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type depends only on whether the entry is null, which is why a loading
        // placeholder is stored as null.
        return this.items.get(i) == null ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Loading rows have nothing to bind.
        if (getItemViewType(i) == 1) {
            // Each cast expects the holder class that onCreateViewHolder built for the same layout
            // setting. If the setting changes between creating and binding a row, the cast throws
            // ClassCastException.
            switch (AppConfigHelper.getWishlistPageLayout()) {
                case WISHLISTPAGE_1:
                case WISHLISTPAGE_8:
                    ((WishlistProductHolder) baseViewHolder).bind(i);
                    break;
                case WISHLISTPAGE_2:
                case WISHLISTPAGE_3_DEMO:
                    ((AddToCartViewHolder) baseViewHolder).bind(i);
                    break;
                case WISHLISTPAGE_6:
                case WISHLISTPAGE_7_DEV:
                    ((AddToCartProgressViewHolder) baseViewHolder).bind(i);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        switch (i) {
            case 0:
                return new ProgressHolder(ViewUtils.inflate(recyclerView, R.layout.item_recyclerview_progressbar, recyclerView, false), 0);
            case 1:
                switch (AppConfigHelper.getWishlistPageLayout()) {
                    case WISHLISTPAGE_1:
                    case WISHLISTPAGE_8:
                        return new WishlistProductHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_wishlist_1, recyclerView, false));
                    case WISHLISTPAGE_2:
                    case WISHLISTPAGE_3_DEMO:
                        return new AddToCartViewHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_wishlist_2, recyclerView, false));
                    case WISHLISTPAGE_6:
                    case WISHLISTPAGE_7_DEV:
                        return new AddToCartProgressViewHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_wishlist_3, recyclerView, false));
                    default:
                        break;
                }
                // Unknown layouts fall through to no holder
            default:
                return null;
        }
    }

    @Override
    public final void onViewRecycled(BaseViewHolder baseViewHolder) {
        // Only product holders have an image; progress rows are passed over.
        if (baseViewHolder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) baseViewHolder;
            ImageView imageView = productHolder.image;
            com.bumptech.glide.c_2.d(imageView.getContext()).q(imageView);
        }
    }
}
