/*
 * Binds one product from a ProductAdapter into a card view: image, wishlist icon, prices, up to
 * two badges and title. The constructor looks up the views once and styles them from the adapter's
 * section, page layout setting and like flag, so every card of one adapter looks alike. bind then
 * fills in the content for a position and may run many times on the same views. Subclasses call
 * super.bind first and set their own fields after it.
 */
package app.productoption;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.checkout.GuestCheckoutStore;

import app.clicks.ClickHandler;

import app.core.AppConfigHelper;

import app.ui.adapter.ImageLoadListener2;
import app.ui.adapter.ViewClickListener;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.SettingsParser;
import app.briritia.briritia.app.model.gson.startup.ProductPageStyle;

import e4.q_2;

import helpers.SnackbarHelper;
import f6.UrlUtils;

import catalog.Product2;

import fonts.FontUtils;

import fonts.FontWeight;

import imaging.ScaledImageTarget;

import format.PriceFormatter;

import vd.ColorFilterTransformation;

import k2.i1_2;

public abstract class BaseProductCard extends recycler.BaseViewHolder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public final ProductAdapter adapter;
    public final ImageButton likeButton;
    public final ImageView image;
    public final TextView originalPrice;
    public final TextView price;
    public final TextView firstBadge;
    public final TextView secondBadge;
    public final TextView title;

    public BaseProductCard(ProductAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        ConstraintLayout imageContainer = itemView.findViewById(R.id.image_container);
        image = itemView.findViewById(R.id.image);

        firstBadge = itemView.findViewById(R.id.first_badge);
        secondBadge = itemView.findViewById(R.id.second_badge);

        likeButton = itemView.findViewById(R.id.like_icon);

        title = itemView.findViewById(R.id.title);

        LinearLayout priceContainer = itemView.findViewById(R.id.price_container);
        originalPrice = itemView.findViewById(R.id.original_price);
        price = itemView.findViewById(R.id.price);

        r0.n_2 constraintSetBuilder = new r0.n_2();
        constraintSetBuilder.c(imageContainer);
        constraintSetBuilder.l(R.id.image, adapter.transitionPrefix);
        constraintSetBuilder.a(imageContainer);

        originalPrice.setTextColor(AppConfigHelper.getOriginalPriceTextColor(originalPrice.getContext()));

        // mutate() gives this view its own drawable state, so the stroke set next does not change
        // other views that share the same background resource; the cast throws ClassCastException
        // if the layout's background is not a GradientDrawable.
        GradientDrawable background = (GradientDrawable) originalPrice.getBackground().mutate();

        // The stroke takes the same colour as the text, and its thickness comes from
        // price_strikethrough_size cut down to an int.
        background.setStroke((int) originalPrice.getResources().getDimension(R.dimen.price_strikethrough_size), AppConfigHelper.getOriginalPriceTextColor(originalPrice.getContext()));

        // Width and alignment depend on the section. FEATURED_PRODUCT_3 gets the wider 220 value,
        // with title and price at bias 0.0. Every other section gets bias 0.5: FEATURED_PRODUCT_8
        // keeps the layout's own width, and the rest take 150.
        if(adapter.section == ProductSection.FEATURED_PRODUCT_3) {
            imageContainer.getLayoutParams().width = (int) com.bumptech.glide.f_2.c(220.0F);

            r0.n_2 constraintSetBuilder1 = new r0.n_2();
            constraintSetBuilder1.c(imageContainer);
            constraintSetBuilder1.getConstraint(R.id.title).layout.horizontalBias = 0.0f;
            constraintSetBuilder1.getConstraint(R.id.price_container).layout.horizontalBias = 0.0f;
            constraintSetBuilder1.a(imageContainer);

            title.setGravity(8388627);
        } else {
            if(adapter.section != ProductSection.FEATURED_PRODUCT_8) {
                imageContainer.getLayoutParams().width = (int) com.bumptech.glide.f_2.c(150.0F);
            }

            // This runs after the 150 assignment and overwrites it, so a recommendation card on
            // PRODUCT_PAGE_9 gets the 220 width like FEATURED_PRODUCT_3 but stays centred.
            if(adapter.section == ProductSection.RECOMMENDATION && AppConfigHelper.getProductPageLayout() == ProductPageStyle.PRODUCT_PAGE_9) {
                imageContainer.getLayoutParams().width = (int) com.bumptech.glide.f_2.c(220.0F);
            }

            r0.n_2 constraintSetBuilder1 = new r0.n_2();
            constraintSetBuilder1.c(imageContainer);
            constraintSetBuilder1.getConstraint(R.id.title).layout.horizontalBias = 0.5f;
            constraintSetBuilder1.getConstraint(R.id.price_container).layout.horizontalBias = 0.5f;
            constraintSetBuilder1.a(imageContainer);

            title.setGravity(17);
        }

        // INVISIBLE rather than GONE, so the hidden button still takes up its space and the rest
        // of the card does not shift.
        likeButton.setVisibility(adapter.likeVisible ? View.VISIBLE : View.INVISIBLE);

        firstBadge.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        secondBadge.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        // Only the price uses the semi-bold weight; subclasses may restyle these views after the
        // base constructor returns, as FeaturedProductCard does with the title.
        price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        likeButton.setOnClickListener(new ClickHandler(7, this));
        itemView.setOnClickListener(new ViewClickListener(this, 4, itemView));
    }

    public void bind(int position) {
        // The cast expects a real product; ProductAdapter only calls bind for rows whose item is
        // not null.
        Product2 product = (Product2) adapter.items.get(position);

        image.setTransitionName(UrlUtils.toTransitionName(product.getImgUrl()));

        // The small image URL is used for every section except FEATURED_PRODUCT_8, while the
        // transition name above always comes from the full URL.
        final String imageUrl = ProductAdapter.getImageUrl(adapter, position);

        com.bumptech.glide.m_2 baseRequest = (com.bumptech.glide.m_2) com.bumptech.glide.c_2.d(image.getContext())
                .v(imageUrl)
                .k();

        // True only when the home-page blur setting is on, the product has variants, their total
        // stock is zero or less, and backorder is off. For example, a stock of 0 with backorder
        // allowed stays unfiltered.
        boolean outOfStock = com.bumptech.glide.f_2.C().getHomePage().isBlurImagesWhenNotInStock()
                && product.getAllVariants() != null
                && product.getAllVariants().getTotalStock() <= 0
                && !product.getAllVariants().isBackorder();

        // Out-of-stock images get a colour filter, except in recommendations and recently viewed
        q4.a_2 options = (q4.f_2) ((q4.f_2) new q4.f_2().h()).g(q_2.a);
        // Both branches start from the same options; the out-of-stock branch only adds a
        // ColorFilterTransformation built from productImgOutOfStockFilter. ImageLoadListener2
        // receives this card and its position.
        com.bumptech.glide.m_2 loadRequest = baseRequest.O_2(outOfStock && adapter.section != ProductSection.RECOMMENDATION && adapter.section != ProductSection.RECENTLY_VIEWED
                        ? (q4.f_2) options.E(new ColorFilterTransformation(w0.h_2.b(image.getContext(), R.color.productImgOutOfStockFilter)))
                        : options)
                .T(new ImageLoadListener2(this, position, 4));
        // The scale type comes from the adapter's imageConfig, so all cards of one adapter scale
        // the same way.
        loadRequest.S(new ScaledImageTarget(image, SettingsParser.convertImageResizingToScaleType(adapter.imageConfig)), loadRequest);

        // The icon is set on every bind, since a reused holder may still show the previous
        // product's state.
        if(!adapter.favorites.isInWishlist(product.getId())) {
            likeButton.setImageResource(SnackbarHelper.getUnlikedIcon());
        } else {
            likeButton.setImageResource(SnackbarHelper.getLikedIcon());
        }

        // Shown when the original price is not zero and either prices are not limited to
        // VAT-registered customers or the customer is identified; the text is set even while the
        // view is hidden.
        boolean showOriginalPrice = product.getOriginalPriceRespectVat() != 0.0 && (!AppConfigHelper.isVatRegisteredOnly() || GuestCheckoutStore.isCustomerIdentified());

        originalPrice.setVisibility(showOriginalPrice ? View.VISIBLE : View.GONE);
        originalPrice.setText(PriceFormatter.formatPrice(product.getOriginalPriceRespectVat()));

        String priceText = PriceFormatter.formatPrice(product.getPriceRespectVat());
        price.setText(priceText);

        // Labels are never shown in RECOMMENDATION or RECENTLY_VIEWED, even when the product has
        // one.
        boolean hasLabel = product.getProductLabelName() != null && !product.getProductLabelName().trim().isEmpty()
                && adapter.section != ProductSection.RECOMMENDATION && adapter.section != ProductSection.RECENTLY_VIEWED;
        firstBadge.setVisibility(hasLabel ? View.VISIBLE : View.GONE);
        // Text and colour are set before the branch; when there is no label, the else branch
        // replaces them with the discount.
        firstBadge.setText(product.getProductLabelName());
        firstBadge.setBackgroundColor(product.getProductLabelColorInt(firstBadge.getContext()));

        // The discount badge takes the second slot when the first one shows the label
        if(hasLabel) {
            // The discount shows only when the adapter's showDiscount is on and isSale(15.0)
            // returns true. A labelled product that is not on sale shows just the label.
            secondBadge.setVisibility(!adapter.showDiscount || !product.isSale(15.0) ? View.GONE : View.VISIBLE);
            secondBadge.setText(PriceFormatter.formatPercentage(product.getDiscountPercentage()));
            secondBadge.setBackgroundColor(AppConfigHelper.getSaleLabelColor(secondBadge.getContext()));
        } else {
            firstBadge.setVisibility(!adapter.showDiscount || !product.isSale(15.0) ? View.GONE : View.VISIBLE);
            firstBadge.setText(PriceFormatter.formatPercentage(product.getDiscountPercentage()));
            firstBadge.setBackgroundColor(AppConfigHelper.getSaleLabelColor(firstBadge.getContext()));
            // This is set on every bind, since a reused holder may have shown a discount in the
            // second slot.
            secondBadge.setVisibility(View.GONE);
        }

        String productName = product.getName();
        title.setText(productName);
    }
}
