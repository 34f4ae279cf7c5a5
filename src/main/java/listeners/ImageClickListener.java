package listeners;

import android.os.Bundle;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.clicks.PagerHolder;

import product.BaseProductFragment;

import productpage.ProductImagesFragment;

/**
 * Told which image of an image pager was tapped, told apart by kind:
 * 1 - a content block slider of the home page: the block's link opens;
 * 2 - the images of a product page: the full-screen image viewer opens at that image;
 * 3 - the full-screen image viewer: it closes.
 */
public final class ImageClickListener {

    public final int kind;
    public final Object owner;

    public ImageClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onImageClick(int position) {
        switch (kind) {
            case 1: {
                PagerHolder holder = (PagerHolder) owner;
                holder.pagerAdapter.listener.onItemClick((ContentBlock) holder.pagerAdapter.items.get(position));
                return;
            }
            case 2: {
                BaseProductFragment fragment = (BaseProductFragment) owner;
                if (fragment.product == null) {
                    return;
                }
                ProductImagesFragment viewer = new ProductImagesFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("productImages", fragment.imageAdapter.items);
                bundle.putInt("viewpagerPosition", position);
                viewer.o0(bundle);
                ((MainActivity) fragment.activityCallbacks).openCategoryProducts(viewer, null);
                return;
            }
            default:
                ((MainActivity) ((ProductImagesFragment) owner).E()).onBackPressed();
        }
    }
}
