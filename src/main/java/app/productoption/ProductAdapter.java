/*
 * Supplies product cards for one ProductSection from a list in which a null entry marks the
 * loading row. c gives type 1 for a null entry and 0 otherwise. k builds a ProgressHolder for type
 * 1 and, for type 0, one of three card classes chosen by section, and i casts the holder back to
 * that same class to bind it. The fields are final and read directly by the cards, so all cards of
 * one adapter share the section, flags, image settings, transition prefix and wishlist source.
 */
package app.productoption;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ProgressHolder;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ImageResizing;

import app.listeners.ProductActionListener;

import f3.HomePosition;

import catalog.Product2;

import k2.h0_2;
import k2.i1_2;

import views.ViewUtils;

import java.util.ArrayList;

public final class ProductAdapter extends h0_2 {
    public final ArrayList items;
    public final ProductSection section;
    public final HomePosition settings;
    public final boolean likeVisible;
    public final boolean showDiscount;
    public final ImageResizing imageConfig;
    public final String transitionPrefix;
    public final ProductActionListener favorites;

    public ProductAdapter(ArrayList items, ProductSection section, HomePosition settings, boolean likeVisible, boolean showDiscount, ImageResizing imageConfig, String transitionPrefix, ProductActionListener favorites) {
        this.items = items;
        this.section = section;
        this.settings = settings;
        this.likeVisible = likeVisible;
        this.showDiscount = showDiscount;
        this.imageConfig = imageConfig;
        this.transitionPrefix = transitionPrefix;
        this.favorites = favorites;
    }

    // Only FEATURED_PRODUCT_8 cards load the full-size image
    public static String getImageUrl(ProductAdapter adapter, int position) {
        String imageUrl;

        // Ordinal 8 is FEATURED_PRODUCT_8 in ProductSection's current order, so reordering the
        // enum would change which section gets full-size images.
        if(adapter.section.ordinal() != 8) {
            imageUrl = ((Product2) adapter.items.get(position)).getImgUrlSmall();
        } else {
            imageUrl = ((Product2) adapter.items.get(position)).getImgUrl();
        }

        return imageUrl;
    }

    public static int getSpanCount(ProductSection section) {
        // Two columns for FEATURED_PRODUCT_4 and FEATURED_PRODUCT_6; one for every other section,
        // null included.
        return section != ProductSection.FEATURED_PRODUCT_4 && section != ProductSection.FEATURED_PRODUCT_6 ? 1 : 2;
    }

    @Override
    public final int a() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public final long b(int position) {
        // The loading row has no product, so it returns 0 in place of an id.
        if(c(position) == 1) {
            return 0;
        }

        Product2 product = (Product2) items.get(position);
        return product.getId();
    }

    // A null entry stands for the loading row
    @Override
    public final int c(int position) {
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public final void i(i1_2 holder, int position) {
        // Loading rows are skipped. The classes cast below must match the ones k creates for the
        // same section, or the cast throws.
        if(c(position) == 0) {
            switch(section) {
                case RECOMMENDATION:
                case RECENTLY_VIEWED:
                case FEATURED_PRODUCT_2:
                case FEATURED_PRODUCT_3:
                case FEATURED_PRODUCT_5:
                case FEATURED_PRODUCT_7:
                    ((RecommendationCard) holder).bind(position);
                    break;
                case FEATURED_PRODUCT_4:
                case FEATURED_PRODUCT_6:
                    ((PriceProductCard) holder).bind(position);
                    break;
                case FEATURED_PRODUCT_8:
                    ((FeaturedProductCard) holder).bind(position);
                    break;
            }
        }
    }

    @Override
    public final i1_2 k(RecyclerView parent, int viewType) {
        switch(viewType) {
            case 0:
                // In ProductSection order, 0 to 3 plus 5 and 7 are RECOMMENDATION, RECENTLY_VIEWED
                // and FEATURED_PRODUCT_2, 3, 5 and 7; 4 and 6 are FEATURED_PRODUCT_4 and 6; 8 is
                // FEATURED_PRODUCT_8. These groups match the named cases in i.
                switch(section.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 7:
                        return new RecommendationCard(this, ViewUtils.inflate(parent, R.layout.item_recommendations_1, parent, false));
                    case 4:
                    case 6:
                        return new PriceProductCard(this, ViewUtils.inflate(parent, R.layout.item_recommendations_2, parent, false));
                    case 8:
                        return new FeaturedProductCard(this, ViewUtils.inflate(parent, R.layout.item_recommendations_3, parent, false));
                    default:
                        return null;
                }
            case 1:
                return new ProgressHolder(ViewUtils.inflate(parent, R.layout.item_recyclerview_progressbar, parent, false), null);
            default:
                return null;
        }
    }

    @Override
    public final void p(i1_2 holder) {
        // Each of the three card classes passes its image view to the request manager for that
        // view's context; the progress holder is left alone.
        if(holder instanceof RecommendationCard) {
            RecommendationCard i = (RecommendationCard) holder;
            com.bumptech.glide.c_2.d(i.image.getContext()).q(i.image);
        } else if(holder instanceof PriceProductCard) {
            PriceProductCard i = (PriceProductCard) holder;
            com.bumptech.glide.c_2.d(i.image.getContext()).q(i.image);
        } else if(holder instanceof FeaturedProductCard) {
            FeaturedProductCard i = (FeaturedProductCard) holder;
            com.bumptech.glide.c_2.d(i.image.getContext()).q(i.image);
        }
    }
}
