/*
 * Binds one product in the compact layout of ProductOverviewAdapter. The constructor looks up the
 * rating, brand, title and add-to-cart views. It sets the cart icon, the tint and press animation,
 * and level-based fonts, and routes container taps to a ClickDispatcher built with code 28 and
 * this holder. bind runs the superclass bind first. It then binds the title, brand and rating
 * through the adapter's static helpers and swaps the cart icon for a progress indicator on the
 * product marked by lastBoundId. This layout binds no stock or "price from" text.
 */
package app.ui.adapter;

import android.animation.AnimatorInflater;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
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
import fonts.FontLevel;
import fonts.FontUtils;
import fonts.FontWeight;
import progress.ProgressIndicator;
import helpers.SnackbarHelper;

public final class ProductCompactHolder extends ProductViewHolder5
{
	/**
	 * Kept as ProductOverviewAdapter so bind can read items, hasLookbookHeader and lastBoundId
	 * directly.
	 */
	public final ProductOverviewAdapter adapter;

	public final LinearLayout ratingBarContainer;
	public final ApptonizeRatingBar ratingBar;

	public final TextView numberOfRatings;

	public final TextView brandText;
	public final TextView titleView;
	public final FrameLayout addToCartContainer;
	public final LinearLayout addToCartLayout;
	public final ProgressIndicator addToCartProgressBar;

	public ProductCompactHolder( @NonNull ProductOverviewAdapter adapter, @NonNull View view )
	{
		super( adapter, view );

		this.adapter = adapter;

		ratingBarContainer = view.findViewById( app.briritia.briritia.R.id.rating_bar_container );
		ratingBar = view.findViewById( app.briritia.briritia.R.id.rating_bar );
		numberOfRatings = view.findViewById( app.briritia.briritia.R.id.number_of_ratings );
		brandText = view.findViewById( app.briritia.briritia.R.id.brand );
		titleView = view.findViewById( app.briritia.briritia.R.id.title );
		addToCartContainer = view.findViewById( app.briritia.briritia.R.id.add_to_cart_container );
		addToCartLayout = view.findViewById( app.briritia.briritia.R.id.add_to_cart );
		TextView plusIcon = view.findViewById( app.briritia.briritia.R.id.plus_icon );
		ImageView cartIcon = view.findViewById( app.briritia.briritia.R.id.cart_icon );
		addToCartProgressBar = view.findViewById( app.briritia.briritia.R.id.add_to_cart_progress_bar );

		cartIcon.setImageResource( SnackbarHelper.getCartIconResource() );
		// SRC_ATOP keeps the drawable's shape and paints it in the configured cart button color.
		addToCartContainer.setBackgroundTintList( ColorStateList.valueOf( AppConfigHelper.getCartButtonColor( addToCartContainer.getContext() ) ) );
		addToCartContainer.setBackgroundTintMode( PorterDuff.Mode.SRC_ATOP );
		addToCartContainer.setStateListAnimator( AnimatorInflater.loadStateListAnimator( addToCartContainer.getContext(), R.animator.button_state_list_anim_custom ) );

		numberOfRatings.setTextColor( AppConfigHelper.getRatingBarStarColor( numberOfRatings.getContext() ) );

		// The fonts use FontLevel as well as weight: the title is semi-bold at the second level,
		// and the brand, rating count and both prices are regular at the third level.
		titleView.setTypeface( FontUtils.getTypefaceForLevel( FontWeight.SEMI_BOLD, FontLevel.SECOND ) );
		brandText.setTypeface( FontUtils.getTypefaceForLevel( FontWeight.REGULAR, FontLevel.THIRD ) );
		numberOfRatings.setTypeface( FontUtils.getTypefaceForLevel( FontWeight.REGULAR, FontLevel.THIRD ) );

		originalPrice.setTypeface( FontUtils.getTypefaceForLevel( FontWeight.REGULAR, FontLevel.THIRD ) );
		price.setTypeface( FontUtils.getTypefaceForLevel( FontWeight.REGULAR, FontLevel.THIRD ) );

		addToCartContainer.setOnClickListener( new ClickDispatcher( 28, this ) );
	}

	@Override
	public void bind( int position, int fadeInAnim )
	{
		// Runs before the compact-specific binding, so the changes below win over anything the
		// superclass sets on shared views.
		super.bind( position, fadeInAnim );

		Product2 product = ( Product2 ) adapter.items.get( position );

		String productName = product.getName();

		ProductOverviewAdapter.bindTitle( this.adapter, position, this.titleView, productName );
		ProductOverviewAdapter.bindBrand( this.adapter, position, this.brandText, product.getBrand() );
		ProductOverviewAdapter.bindRating( this.adapter,
				this.ratingBarContainer,
				this.ratingBar,
				this.numberOfRatings,
				product.getAverageRating(),
				product.getNumberOfRatings() );

		// This runs after bindRating, so without a lookbook header the rating row is always shown,
		// whatever bindRating chose. With a header, bindRating's visibility stands.
		if ( !adapter.hasLookbookHeader )
		{
			this.ratingBarContainer.setVisibility( View.VISIBLE );
		}

		// The add-to-cart container is shown for every product in this layout.
		addToCartContainer.setVisibility( View.VISIBLE );

		// The two tests are written differently but agree. For the product whose id equals
		// lastBoundId, the icon is GONE and the progress indicator is VISIBLE; every other product
		// gets the reverse.
		this.addToCartLayout.setVisibility( adapter.lastBoundId == product.getId() ? View.GONE : View.VISIBLE );
		this.addToCartProgressBar.setVisibility( adapter.lastBoundId != product.getId() ? View.GONE : View.VISIBLE );
	}
}
