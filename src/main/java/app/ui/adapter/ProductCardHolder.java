/*
 * Binds one product in the card layout of ProductOverviewAdapter. The constructor looks up the
 * extra views and sets the fixed texts, the rating color and the fonts. It also routes add-to-cart
 * taps to a ClickDispatcher built with code 26 and this holder. bind runs the superclass bind
 * first. It then reads the product at the same position from adapter.items and hands the title,
 * brand, stock, rating and cart button to the adapter's static bind helpers. The price and
 * originalPrice views come from ProductViewHolder5.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class ProductCardHolder extends ProductViewHolder5
{
	/**
	 * Kept as ProductOverviewAdapter so bind can read items, hasLookbookHeader and lastBoundId
	 * directly.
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
	public final Button addToCartButton;
	public final ProgressIndicator addToCartProgressBar;

	public ProductCardHolder( @NonNull ProductOverviewAdapter adapter, @NonNull View view )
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
		addToCartButton = view.findViewById( app.briritia.briritia.R.id.add_to_cart );
		addToCartProgressBar = view.findViewById( app.briritia.briritia.R.id.add_to_cart_progress_bar );

		priceFromTitle.setText( com.bumptech.glide.e_2.f( R.string.price_from ) );
		addToCartButton.setText( com.bumptech.glide.e_2.f( R.string.add_to_cart ) );

		// The rating count text takes the configured star color, so it matches the rating bar.
		numberOfRatings.setTextColor( AppConfigHelper.getRatingBarStarColor( numberOfRatings.getContext() ) );

		titleView.setTypeface( FontUtils.getTypeface( FontWeight.REGULAR ) );
		priceFromTitle.setTypeface( FontUtils.getTypeface( FontWeight.REGULAR ) );
		// originalPrice and price are inherited fields, which the superclass constructor must set
		// before these calls.
		originalPrice.setTypeface( FontUtils.getTypeface( FontWeight.REGULAR ) );
		price.setTypeface( FontUtils.getTypeface( FontWeight.SEMI_BOLD ) );
		brandText.setTypeface( FontUtils.getTypeface( FontWeight.BOLD ) );
		stockTitle.setTypeface( FontUtils.getTypeface( FontWeight.BOLD ) );
		numberOfRatings.setTypeface( FontUtils.getTypeface( FontWeight.REGULAR ) );
		addToCartButton.setTypeface( FontUtils.getTypeface( FontWeight.SEMI_BOLD ) );

		addToCartButton.setOnClickListener( new ClickDispatcher( 26, this ) );
	}

	@Override
	public void bind( int position, int fadeInAnim )
	{
		// Runs before the card-specific binding, so anything the superclass sets on shared views
		// can be overridden below.
		super.bind( position, fadeInAnim );

		Product2 product = ( Product2 ) this.adapter.items.get( position );

		// Shows "price from" only for products with many prices; otherwise the label is GONE, not
		// INVISIBLE, so it takes no space.
		int manyPricesVisibility = product.isManyPrices() ? View.VISIBLE : View.GONE;

		priceFromTitle.setVisibility( manyPricesVisibility );
		ProductOverviewAdapter.bindTitle( this.adapter, position, this.titleView, product.getName() );
		ProductOverviewAdapter.bindBrand( this.adapter, position, this.brandText, product.getBrand() );
		ProductOverviewAdapter.bindStock( this.adapter, position, this.stockTitle, product.getAllVariants() );
		ProductOverviewAdapter.bindRating( this.adapter,
				this.ratingBarContainer,
				this.ratingBar,
				this.numberOfRatings,
				product.getAverageRating(),
				product.getNumberOfRatings() );

		// The add-to-cart area appears in this layout only when the adapter has a lookbook header.
		this.addToCartContainer.setVisibility( adapter.hasLookbookHeader ? View.VISIBLE : View.GONE );

		// The button is enabled only if variants exist and either have stock or allow backorder.
		// For example, a total stock of 0 with backorder on is enabled, while null variants are
		// disabled.
		boolean enabled = product.getAllVariants() != null
				&& ( product.getAllVariants().getTotalStock() > 0
				|| product.getAllVariants().isBackorder() );

		// The last flag is true when this product's id equals the adapter's lastBoundId. This
		// tells the cart button helper which single product is currently marked.
		ProductOverviewAdapter.bindCartButton( this.adapter,
				this.addToCartButton,
				this.addToCartProgressBar,
				enabled,
				adapter.lastBoundId == product.getId() );
	}
}
