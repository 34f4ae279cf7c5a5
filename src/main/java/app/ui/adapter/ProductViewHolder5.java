/*
 * Binds one product card in the overview adapter's grid or list. The constructor looks up the
 * card's views once, applies the overview page image ratio, colors the original-price border and
 * attaches click handlers. bind(position, viewType) then reads the Product2 at that position and
 * sets the image, the prices, the wishlist icon, the two badge slots and an optional extra image.
 * Which badge goes where depends on the adapter's lookbook flag and on the layout's view type.
 * Every visible state is set in both branches, because RecyclerView reuses holders that still
 * carry state from an earlier product.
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
import app.dialogs.ClickDispatcher;
import app.ui.ProductListFragment;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.SettingsParser;
import app.briritia.briritia.app.model.gson.startup.LayoutStyle;

import catalog.Product2;

import fonts.FontUtils;
import fonts.FontWeight;

import format.PriceFormatter;

import helpers.SnackbarHelper;
import f6.UrlUtils;

import imaging.ScaledImageTarget;

public abstract class ProductViewHolder5 extends recycler.BaseViewHolder {

    public final ImageView extraImage;
    public final TextView firstBadge;
    public final ImageView imageView;
    public final ImageButton likeButton;
    public final TextView originalPrice;
    public final TextView price;
    public final LinearLayout priceContainer;
    public final TextView secondBadge;
    public final ProductOverviewAdapter adapter;

    public ProductViewHolder5(
            ProductOverviewAdapter adapter,
            View itemView) {
        super(itemView);
        this.adapter = adapter;

        final ConstraintLayout imageContainer = itemView.findViewById(R.id.image_container);
        this.imageView = itemView.findViewById(R.id.image);
        this.firstBadge = itemView.findViewById(R.id.first_badge);
        this.secondBadge = itemView.findViewById(R.id.second_badge);
        this.extraImage = itemView.findViewById(R.id.data01_image);
        this.likeButton = itemView.findViewById(R.id.like_icon);
        this.priceContainer = itemView.findViewById(R.id.price_container);
        this.originalPrice = itemView.findViewById(R.id.original_price);
        this.price = itemView.findViewById(R.id.price);

        // The overview page's formatted image ratio is passed for R.id.image, with imageContainer
        // given before and after that call.
        r0.n_2 constraintSetBuilder = new r0.n_2();
        constraintSetBuilder.c(imageContainer);
        constraintSetBuilder.l(R.id.image,
                com.bumptech.glide.f_2.C().getOverviewPage().getImageRatioFormatted());
        constraintSetBuilder.a(imageContainer);

        // The text and the border use the same configured color; mutate() is called first so the
        // stroke change does not spread to other views sharing the background drawable's state.
        originalPrice.setTextColor(AppConfigHelper.getOriginalPriceColor(originalPrice.getContext()));
        ((GradientDrawable) originalPrice.getBackground().mutate()).setStroke(
                (int) originalPrice.getResources().getDimension(R.dimen.price_strikethrough_size),
                AppConfigHelper.getOriginalPriceColor(originalPrice.getContext()));//<-set border!

        firstBadge.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        secondBadge.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        likeButton.setOnClickListener(new ClickDispatcher(29, this));
        itemView.setOnClickListener(new ViewClickListener(this, 1, itemView));
    }

    public void bind(
            final int position,
            final int viewType) {
        // The adapter's items must hold a Product2 at this position, or the cast throws.
        final Product2 product = ((Product2) adapter.items.get(position));
        // The transition name comes from the image URL, so views showing the same image get
        // matching names for shared-element transitions.
        imageView.setTransitionName(UrlUtils.toTransitionName(product.getImgUrl()));

        com.bumptech.glide.m_2 request = com.bumptech.glide.c_2.d(imageView.getContext())
                .v(ProductOverviewAdapter.imageUrlAt(adapter, position))
                .k();

        // Blurring needs all four conditions. For example, total stock 0 without backorder gives
        // blurred options, stock 0 with backorder does not, and a product without variants is
        // never blurred.
        com.bumptech.glide.request.RequestOptions options =
                ProductOverviewAdapter.buildImageOptions(adapter, imageView.getContext(),
                        (com.bumptech.glide.f_2.C().getOverviewPage().isBlurImagesWhenNotInStock()
                                && product.getAllVariants() != null
                                && product.getAllVariants().getTotalStock() <= 0
                                && !product.getAllVariants().isBackorder()));
        request = request.O_2(options).T(new ImageLoadListener2(this, position, 1));

        request.S(new ScaledImageTarget(imageView,
                SettingsParser.convertImageResizingToScaleType(com.bumptech.glide.f_2.C().getOverviewPage().getImageResizing())), request);

        // Shown only for a nonzero original price, and only when prices are not restricted to
        // logged-in users or the user is logged in.
        if (product.getOriginalPriceRespectVat() != 0.0
                && (!AppConfigHelper.requiresLoginForPrices()
                || GuestCheckoutStore.isLoggedIn())) {
            originalPrice.setVisibility(View.VISIBLE);
        } else {
            originalPrice.setVisibility(View.GONE);
        }

        // Both texts are set even when the original price is hidden, so the view always holds this
        // product's value.
        originalPrice.setText(PriceFormatter.formatPrice((double) product.getOriginalPriceRespectVat()));
        price.setText(PriceFormatter.formatPrice((double) product.getPriceRespectVat()));

        // INVISIBLE keeps the button's space in the layout, so the card keeps the same shape with
        // or without the wishlist.
        if (AppConfigHelper.isWishlistEnabled()) {
            likeButton.setVisibility(View.VISIBLE);
        } else {
            likeButton.setVisibility(View.INVISIBLE);
        }

        // The adapter's listener must be a ProductListFragment, or this cast throws
        // ClassCastException.
        if (((ProductListFragment) adapter.listener)
                .cartHelper
                .isInWishlist(product.getId())) {
            likeButton.setImageResource(SnackbarHelper.getLikedIcon());
        } else {
            likeButton.setImageResource(SnackbarHelper.getUnlikedIcon());
        }

        // Cards under a lookbook header show no badges at all.
        if (adapter.hasLookbookHeader) {
            firstBadge.setVisibility(View.GONE);
            secondBadge.setVisibility(View.GONE);
        } else {

            // In this layout the first slot always holds the sale percentage and the second holds
            // the product label.
            if (viewType == LayoutStyle.OVERVIEW_IMAGELEFT_2.viewType()) {
                if (AppConfigHelper.isSaleBadgeEnabled() && product.isSale(0.0d)) {
                    firstBadge.setVisibility(View.VISIBLE);
                } else {
                    firstBadge.setVisibility(View.GONE);
                }
                firstBadge.setText(
                        PriceFormatter.formatPercentage((double) product.getDiscountPercentage()));

                // A null or whitespace-only label hides the slot; its text is still set.
                if (product.getProductLabelName() == null
                        || product.getProductLabelName().trim().isEmpty()) {
                    secondBadge.setVisibility(View.GONE);
                } else {
                    secondBadge.setVisibility(View.VISIBLE);
                }
                secondBadge.setText(product.getProductLabelName());
                secondBadge.setBackgroundColor(
                        product.getProductLabelColorInt(secondBadge.getContext()));

            } else {
                // In other layouts the label takes the first slot, and the sale badge moves into
                // whichever slot is left.
                if (product.getProductLabelName() == null
                        || product.getProductLabelName().trim().isEmpty()) {
                    firstBadge.setVisibility(View.GONE);
                } else {
                    firstBadge.setVisibility(View.VISIBLE);
                }

                firstBadge.setText(product.getProductLabelName());
                firstBadge.setBackgroundColor(product.getProductLabelColorInt(firstBadge.getContext()));

                // Without a label, the sale percentage replaces it in the first slot and the
                // second slot is hidden; with a label, the sale percentage goes in the second
                // slot.
                if (product.getProductLabelName() == null
                        || product.getProductLabelName().trim().isEmpty()) {

                    // isSale receives 15 for every layout except OVERVIEW_2_ROW_6, which passes 0.
                    if (AppConfigHelper.isSaleBadgeEnabled() && product.isSale(viewType != LayoutStyle.OVERVIEW_2_ROW_6.viewType() ? 15 : 0)) {
                        firstBadge.setVisibility(View.VISIBLE);
                    } else {
                        firstBadge.setVisibility(View.GONE);
                    }
                    firstBadge.setText(
                            PriceFormatter.formatPercentage((double) product.getDiscountPercentage()));
                    // The background is reset to the discount color because the label color was
                    // written to this slot just above.
                    firstBadge.setBackgroundColor(AppConfigHelper.getDiscountBadgeColor(firstBadge.getContext()));

                    secondBadge.setVisibility(View.GONE);
                } else {

                    if (AppConfigHelper.isSaleBadgeEnabled() && product.isSale(viewType != LayoutStyle.OVERVIEW_2_ROW_6.viewType() ? 15 : 0)) {
                        secondBadge.setVisibility(View.VISIBLE);
                    } else {
                        secondBadge.setVisibility(View.GONE);
                    }
                    secondBadge.setText(
                            PriceFormatter.formatPercentage((double) product.getDiscountPercentage()));
                    secondBadge.setBackgroundColor(AppConfigHelper.getDiscountBadgeColor(secondBadge.getContext()));
                }
            }
        }

        // The extra image needs no lookbook header and a non-blank data1 value, which is used as
        // the image source.
        if (!adapter.hasLookbookHeader
                && product.getExtraData() != null
                && product.getExtraData().getData1() != null
                && !product.getExtraData().getData1().trim().isEmpty()) {
            extraImage.setVisibility(View.VISIBLE);

            com.bumptech.glide.m_2 extraDataImageRequest = com.bumptech.glide.c_2.d(extraImage.getContext())
                    .v(product.getExtraData().getData1());
            extraDataImageRequest =
                    extraDataImageRequest.O_2(
                            new q4.f_2()
                                    .l()
                                    .h()
                                    .g(e4.q_2.a));

            extraDataImageRequest.R(extraImage);
        } else {
            // Hidden explicitly so a reused holder doesn't keep a previous product's extra image.
            extraImage.setVisibility(View.GONE);
        }
    }
}
