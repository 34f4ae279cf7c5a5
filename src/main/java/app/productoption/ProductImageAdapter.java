/*
 * Fills pages with product images, one ProductImageViewHolder per ProductImage, each page
 * stretched to its parent. Binding loads the full image with the small one as its thumbnail and
 * reports load results to the host fragment through ProductImageListener. Taps reach
 * imageClickListener once setOnImageClickListener has been called.
 */
package app.productoption;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.briritia.briritia.R;

import app.briritia.briritia.app.model.gson.startup.SettingsParser;

import e3.WishlistListener;

import e4.q_2;

import e6.LoaderSettingsFactory;

import f6.UrlUtils;

import catalog.ProductImage;

import k2.h0_2;
import k2.i1_2;

import imaging.ScaledImageTarget;

import product.BaseProductFragment;

import views.ViewUtils;

import z3.ExtraLoader;

import listeners.ImageClickListener;

import java.util.ArrayList;

@SuppressWarnings({"UnknownNullness", "unused"})
public final class ProductImageAdapter extends h0_2 {
    public static final int viewType = 0;

    public final ArrayList items;
    public final WishlistListener host;
    /** Told which image was tapped; none until set. */
    public ImageClickListener imageClickListener;

    // host is stored as a WishlistListener, but ProductImageListener casts it back to
    // BaseProductFragment, so it must stay one.
    public ProductImageAdapter(ArrayList items, BaseProductFragment host) {
        this.items = items;
        this.host = host;
    }

    public final void setOnImageClickListener(ImageClickListener listener) {
        imageClickListener = listener;
    }

    public static ExtraLoader createPageTransformer(ViewPager2 viewpagerImages) {
        Context context = viewpagerImages.getContext();

        // Builds an ExtraLoader for the given pager, with 1 and loader settings made from the
        // pager's context; this adapter is not involved.
        return new ExtraLoader(viewpagerImages, 1, LoaderSettingsFactory.fromContext(context));
    }

    @Override
    public final int a() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void i(i1_2 holder, int position) {
        ProductImageViewHolder holder1 = (ProductImageViewHolder) holder;

        // The tag is "j" followed by the position, for example "j3" for the fourth image.
        holder1.a.setTag("j" + position);

        ArrayList items = holder1.adapter.items;
        // Made from the full URL by the same call the product cards use, so a card and a page
        // showing the same image URL get equal transition names.
        holder1.image.setTransitionName(UrlUtils.toTransitionName(((ProductImage) items.get(position)).getImgUrl()));

        // Full-size image, with the small one loaded as thumbnail
        com.bumptech.glide.p_2 requestManager = com.bumptech.glide.c_2.d(holder1.image.getContext());
        com.bumptech.glide.m_2 request = ((com.bumptech.glide.m_2) requestManager.v(((ProductImage) items.get(position)).getImgUrl())
                .Z(com.bumptech.glide.c_2.d(holder1.image.getContext()).v(((ProductImage) items.get(position)).getImgUrlSmall()))
                .k())
                .O_2((q4.f_2) ((q4.f_2) new q4.f_2().h()).g(q_2.a))
                .T(new ProductImageListener(0, holder1));
        // The scale type comes from the product page's image resizing setting, not from an adapter
        // field.
        request.S(new ScaledImageTarget(holder1.image, SettingsParser.convertImageResizingToScaleType(com.bumptech.glide.f_2.C().getProductPage().getImageResizing())), request);
    }

    @Override
    public final i1_2 k(RecyclerView parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_productpage_image, parent, false);
        // -1 by -1 is MATCH_PARENT in both directions; it replaces the inflated view's own layout
        // parameters.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ProductImageViewHolder(this, view);
    }
}
