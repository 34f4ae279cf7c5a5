/*
 * Holds a row of Product2 entries with its position, style, image sizing and wishlist and
 * sale-badge switches, and flattens it into a Parcel and back. writeToParcel and the Parcel
 * constructor must touch fields in the same order after HomeItem's type ordinal; enums travel as
 * ordinals with -1 for null, booleans as one byte each.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;

import app.briritia.briritia.app.model.gson.startup.FeaturedProductType;
import app.briritia.briritia.app.model.gson.startup.ImageResizing;
import f3.HomePosition;
import catalog.Product2;

import java.util.ArrayList;

public final class ProductListItem extends HomeItem {

	private HomePosition position;
	private FeaturedProductType featuredProductStyle;
	private ArrayList<Product2> products;
	private ImageResizing imageResizingType;
	private String imageRatioFormatted;
	private boolean enableAddToWishlist;
	private boolean enableSaleBadge;

	public ProductListItem(HomeItemType itemType, HomePosition position, FeaturedProductType featuredProductStyle, ArrayList<Product2> products, ImageResizing imageResizingType, String imageRatioFormatted, boolean enableAddToWishlist, boolean enableSaleBadge) {
		super(itemType);
		this.position = position;
		this.featuredProductStyle = featuredProductStyle;
		this.products = products;
		this.imageResizingType = imageResizingType;
		this.imageRatioFormatted = imageRatioFormatted;
		this.enableAddToWishlist = enableAddToWishlist;
		this.enableSaleBadge = enableSaleBadge;
	}

	public FeaturedProductType getFeaturedProductStyle() {
		return featuredProductStyle;
	}

	public String getImageRatioFormatted() {
		return imageRatioFormatted;
	}

	public ImageResizing getImageResizingType() {
		return imageResizingType;
	}

	public HomePosition getPosition() {
		return position;
	}

	public ArrayList<Product2> getProducts() {
		// A null product list is reported as a new empty list that is not stored, so edits made to
		// it are lost.
		return products == null ? new ArrayList<Product2>() : products;
	}

	public boolean isEnableAddToWishlist() {
		return enableAddToWishlist;
	}

	public boolean isEnableSaleBadge() {
		return enableSaleBadge;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int i) {
		super.writeToParcel(out, i);
		out.writeInt(position == null ? -1 : position.ordinal());
		out.writeInt(featuredProductStyle == null ? -1 : featuredProductStyle.ordinal());
		// writeTypedList relies on Product2 being Parcelable; createTypedArrayList with
		// Product2.CREATOR reads it back, giving null if null was written.
		out.writeTypedList(products);
		out.writeInt(imageResizingType == null ? -1 : imageResizingType.ordinal());
		out.writeString(imageRatioFormatted);
		// Booleans take one byte each, 1 for true and 0 for false; the reader treats any non-zero
		// byte as true.
		out.writeByte((byte) (enableAddToWishlist ? 1 : 0));
		out.writeByte((byte) (enableSaleBadge ? 1 : 0));
    }

	public static final Creator<ProductListItem> CREATOR = new ProductListItemCreator();

	public ProductListItem(Parcel in) {
		super(in);
		int tmpPosition = in.readInt();
		// An ordinal outside the HomePosition constants throws ArrayIndexOutOfBoundsException.
		position = tmpPosition == -1 ? null : HomePosition.values()[tmpPosition];
		int tmpFeaturedProductStyle = in.readInt();
		featuredProductStyle = tmpFeaturedProductStyle == -1 ? null : FeaturedProductType.values()[tmpFeaturedProductStyle];
		// This read must sit at the same point as the write, between the style ordinal and the
		// resizing ordinal.
		products = in.createTypedArrayList(Product2.CREATOR);
		int tmpImageResizingType = in.readInt();
		imageResizingType = tmpImageResizingType == -1 ? null : ImageResizing.values()[tmpImageResizingType];
		imageRatioFormatted = in.readString();
		enableAddToWishlist = in.readByte() != 0;
		enableSaleBadge = in.readByte() != 0;
    }

}
