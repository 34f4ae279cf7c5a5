/*
 * Base view holder for wishlist product rows. The constructor binds the views once and styles
 * them: the image ratio from the wishlist page settings, the original-price colour and strike
 * stroke, typefaces, and click handlers for the row and the delete icon. bind(pos) then fills a
 * row from the adapter's items at pos, using Glide for the image and the wishlist settings and VAT
 * rules for brand and original-price visibility. WISHLISTPAGE_8 adds a view-mode override.
 */
package app.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.checkout.GuestCheckoutStore;
import app.core.AppConfigHelper;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.SettingsParser;
import app.briritia.briritia.app.model.gson.startup.WishlistPageType;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import helpers.SnackbarHelper;
import f6.UrlUtils;

import catalog.Product2;

import recycler.BaseViewHolder;

import fonts.FontUtils;
import fonts.FontWeight;

import imaging.ScaledImageTarget;

import com.bumptech.glide.request.RequestOptions;

import format.PriceFormatter;

import androidx.constraintlayout.widget.ConstraintSet;

public abstract class ProductHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ImageView image;
    public final TextView name;
    public final TextView brand;
    public final WishlistAdapter adapter;
    /**
     * In WISHLISTPAGE_8 it is made INVISIBLE rather than GONE when viewMode is 2, so the space it
     * takes is kept.
     */
    public final ConstraintLayout buttonsContainer;
    public final TextView originalPrice;
    public final TextView price;

    public ProductHolder(WishlistAdapter wishlistAdapter, View container) {
        super(container);
        this.adapter = wishlistAdapter;
        this.image = container.findViewById(R.id.image);
        ConstraintLayout imageContainer = container.findViewById(R.id.image_container);
        this.name = container.findViewById(R.id.product_name);
        this.brand = container.findViewById(R.id.brand);
        ImageButton deleteIcon = container.findViewById(R.id.delete_icon);
        this.buttonsContainer = container.findViewById(R.id.buttons_container);
        LinearLayout priceContainer = container.findViewById(R.id.price_container);
        this.originalPrice = container.findViewById(R.id.original_price);
        this.price = container.findViewById(R.id.price);

        deleteIcon.setImageResource(SnackbarHelper.getDeleteIconRes());
        ConstraintSet constraintSet = new ConstraintSet();
        // clone copies the container's current constraints first, so applyTo changes only the
        // image's ratio and keeps the others.
        constraintSet.clone(imageContainer);
        constraintSet.setDimensionRatio(R.id.image,
                com.bumptech.glide.f_2.C().getWishlistPage().getImageRatioFormatted());
        constraintSet.applyTo(imageContainer);
        this.originalPrice.setTextColor(AppConfigHelper.getOriginalPriceTextColor(this.originalPrice.getContext()));
        ((GradientDrawable) this.originalPrice.getBackground().mutate()).setStroke(
                (int) this.originalPrice.getResources().getDimension(R.dimen.price_strikethrough_size),
                AppConfigHelper.getOriginalPriceTextColor(this.originalPrice.getContext()));
        this.name.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.brand.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        // Row taps and delete taps use separate listener classes, each given this holder.
        container.setOnClickListener(new ViewClickListener(this, 3, container));
        deleteIcon.setOnClickListener(new ActionClickListener(this, 6));
    }

    public void bind(int pos) {
        Product2 product = (Product2) this.adapter.items.get(pos);
        // The transition name comes from the full image URL, while the image loaded below is the
        // small URL of the same item.
        this.image.setTransitionName(UrlUtils.toTransitionName(product.getImgUrl()));
        // Disk caching is set to ALL and animation is turned off. The listener receives pos so it
        // can tie the load result to this row.
        RequestBuilder glideRequest = ((RequestBuilder) Glide.with(this.image.getContext())
                .load(((Product2) this.adapter.items.get(pos)).getImgUrlSmall()).dontTransform())
                .apply((RequestOptions) ((RequestOptions) new RequestOptions().dontAnimate())
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new ImageLoadListener2(this, pos, 3));
        // The scale type comes from the wishlist page's image-resizing setting, converted by
        // SettingsParser.
        glideRequest.into(new ScaledImageTarget(this.image,
                SettingsParser.convertImageResizingToScaleType(
                        com.bumptech.glide.f_2.C().getWishlistPage().getImageResizing())));
        this.name.setText(product.getName());
        // The brand shows only when the setting allows it and the brand is non-null and not blank.
        // A brand of "  " is hidden.
        if (com.bumptech.glide.f_2.C().getWishlistPage().isShowBrandName() && product.getBrand() != null && !product.getBrand().trim().isEmpty()) {
            this.brand.setText(product.getBrand());
            this.brand.setVisibility(View.VISIBLE);
        } else {
            this.brand.setVisibility(View.GONE);
        }
        // The original price shows when it is nonzero, and either VAT-registered-only mode is off
        // or the customer is identified.
        this.originalPrice.setVisibility((product.getOriginalPriceRespectVat() != 0.0 && (!AppConfigHelper.isVatRegisteredOnly() || GuestCheckoutStore.isCustomerIdentified())) ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden, so it is always current for this product.
        this.originalPrice.setText(PriceFormatter.format(product.getOriginalPriceRespectVat()));
        this.price.setText(PriceFormatter.format(product.getPriceRespectVat()));
        // Layout 8 adds a rule on top: viewMode 2 hides the original price and makes the buttons
        // INVISIBLE. Any other mode keeps the original price's earlier visibility and shows the
        // buttons.
        if (AppConfigHelper.getWishlistPageLayout() == WishlistPageType.WISHLISTPAGE_8) {
            int viewMode = this.adapter.viewMode;
            this.originalPrice.setVisibility(viewMode != 2 ? this.originalPrice.getVisibility() : View.GONE);
            this.buttonsContainer.setVisibility(viewMode == 2 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
