/*
 * Binds one product in the layout of ProductOverviewAdapter that has an always-visible cart icon
 * button. The constructor looks up the views and sets the "price from" text, the cart icon and the
 * button's tint and press animation. It also sets the fonts and routes taps on the add-to-cart
 * container to a ClickDispatcher built with code 27 and this holder. bind runs the superclass bind
 * first, then fills in the product at the same position through the adapter's static helpers.
 * Finally it swaps the cart icon layout for a progress indicator on the product marked by
 * lastBoundId.
 */
package app.ui.adapter;

import android.animation.AnimatorInflater;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.briritia.briritia.R;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;

import app.core.AppConfigHelper;

import app.dialogs.ClickDispatcher;

import catalog.Product2;
import fonts.FontUtils;
import fonts.FontWeight;
import progress.ProgressIndicator;
import helpers.SnackbarHelper;

public final class ProductCartHolder extends ProductViewHolder5
{
	/**
	 * Kept as ProductOverviewAdapter so bind can read items and lastBoundId directly.
	 */
	public final ProductOverviewAdapter adapter;

	public final TextView priceFromTitle;
	public final TextView stockTitle;
	public final TextView brandText;
	public final LinearLayout ratingBarContainer;

	public final ApptonizeRatingBar ratingBar;

	public final TextView numberOfRatings;

	public final TextView titleView;
	public final FrameLayout addToCartContainer;
	/**
	 * Holds the cart icon. bind hides it while addToCartProgressBar is shown, so only one of the
	 * two is ever visible.
	 */
	public final LinearLayout addToCartLayout;
	public final ProgressIndicator addToCartProgressBar;

	public ProductCartHolder( @NonNull ProductOverviewAdapter adapter, @NonNull View view )
	{
		super( adapter, view );

		this.adapter = adapter;

		priceFromTitle = view.findViewById( app.briritia.briritia.R.id.price_from_title );
		stockTitle = view.findViewById( app.briritia.briritia.R.id.stock_title );
		brandText = view.findViewById( app.briritia.briritia.R.id.brand );
		ratingBarContainer = view.findViewById( app.briritia.briritia.R.id.rating_bar_container );
		ratingBar = view.findViewById( app.briritia.briritia.R.id.rating_bar );
		numberOfRatings = view.findViewById( app.briritia.briritia.R.id.number_of_ratings );
		titleView = view.findViewById( app.briritia.briritia.R.id.title );
		addToCartContainer = view.findViewById( app.briritia.briritia.R.id.add_to_cart_container );
		addToCartLayout = view.findViewById( app.briritia.briritia.R.id.add_to_cart );
		// The cart icon is set once here and is not kept as a field, so bind never changes it.
		ImageView cartIcon = view.findViewById( app.briritia.briritia.R.id.cart_icon );
		addToCartProgressBar = view.findViewById( app.briritia.briritia.R.id.add_to_cart_progress_bar );

		priceFromTitle.setText( com.bumptech.glide.e_2.f( R.string.price_from ) );

		cartIcon.setImageResource( SnackbarHelper.getCartIconResource() );
		// The container's background is tinted with the configured cart button color. SRC_ATOP
		// keeps the drawable's shape while replacing its color.
		addToCartContainer.setBackgroundTintList( ColorStateList.valueOf( AppConfigHelper.getCartButtonColor( addToCartContainer.getContext() ) ) );
		addToCartContainer.setBackgroundTintMode( PorterDuff.Mode.SRC_ATOP );
		// Loads a custom state list animator so the container reacts to presses like a button.
		addToCartContainer.setStateListAnimator( AnimatorInflater.loadStateListAnimator( addToCartContainer.getContext(), R.animator.button_state_list_anim_custom ) );

		numberOfRatings.setTextColor( AppConfigHelper.getRatingBarStarColor( numberOfRatings.getContext() ) );

		titleView.setTypeface( FontUtils.getTypeface( FontWeight.REGULAR ) );
		originalPrice.setTypeface( FontUtils.getTypeface( FontWeight.REGULAR ) );
		price.setTypeface( FontUtils.getTypeface( FontWeight.SEMI_BOLD ) );
		brandText.setTypeface( FontUtils.getTypeface( FontWeight.BOLD ) );
		priceFromTitle.setTypeface( FontUtils.getTypeface( FontWeight.REGULAR ) );
		stockTitle.setTypeface( FontUtils.getTypeface( FontWeight.BOLD ) );
		numberOfRatings.setTypeface( FontUtils.getTypeface( FontWeight.REGULAR ) );

		// When isAddToWishlist2 is false, the end margins of the title and brand drop to 0. The
		// text can then use the width that would otherwise be left free.
		if ( !AppConfigHelper.isAddToWishlist2() )
		{
			// The layout params must be written back with setLayoutParams, or the new margin would
			// not be applied.
			ViewGroup.MarginLayoutParams layoutParams = ( ViewGroup.MarginLayoutParams ) titleView.getLayoutParams();
			layoutParams.setMarginEnd( 0 );
			titleView.setLayoutParams( layoutParams );

			ViewGroup.MarginLayoutParams layoutParams2 = ( ViewGroup.MarginLayoutParams ) brandText.getLayoutParams();
			layoutParams2.setMarginEnd( 0 );
			brandText.setLayoutParams( layoutParams2 );
		}

		// The listener sits on the whole container, not only the icon, so the full tinted area
		// responds to taps.
		addToCartContainer.setOnClickListener( new ClickDispatcher( 27, this ) );
	}

	@Override
	public void bind( int position, int fadeInAnim )
	{
		super.bind( position, fadeInAnim );

		Product2 product = ( Product2 ) this.adapter.items.get( position );

		// Shows "price from" only for products with many prices, and uses GONE so the label takes
		// no space otherwise.
		int manyPricesVisibility = product.isManyPrices() ? View.VISIBLE : View.GONE;

		priceFromTitle.setVisibility( manyPricesVisibility );
		ProductOverviewAdapter.bindTitle( this.adapter, position, this.titleView, product.getName() );
		ProductOverviewAdapter.bindBrand( this.adapter, position, this.brandText, product.getBrand() );
		ProductOverviewAdapter.bindStock( this.adapter, position, this.stockTitle, product.getAllVariants() );
		ProductOverviewAdapter.bindRating( this.adapter, this.ratingBarContainer, this.ratingBar, this.numberOfRatings, product.getAverageRating(), product.getNumberOfRatings() );

		// Unlike the card layout, this layout shows the add-to-cart container for every product,
		// with or without a lookbook header.
		this.addToCartContainer.setVisibility( View.VISIBLE );

		// These two lines use the same test with opposite results. For the product whose id equals
		// lastBoundId, the icon is GONE and the progress indicator is VISIBLE; every other product
		// gets the reverse.
		this.addToCartLayout.setVisibility( adapter.lastBoundId == product.getId() ? View.GONE : View.VISIBLE );
		this.addToCartProgressBar.setVisibility( adapter.lastBoundId == product.getId() ? View.VISIBLE : View.GONE );
	}
}
