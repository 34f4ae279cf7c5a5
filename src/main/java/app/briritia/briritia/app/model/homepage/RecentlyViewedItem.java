/*
 * Holds a recently-viewed row: its style, a Product2 list, an array of product ids, image sizing
 * and wishlist and sale-badge switches. It flattens them into a Parcel after HomeItem's type
 * ordinal, and the Parcel constructor reads them back in the same order, with -1 ordinals mapped
 * to null enums.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;

import app.briritia.briritia.app.model.gson.startup.ImageResizing;
import app.briritia.briritia.app.model.gson.startup.RecentlyViewedType;
import catalog.Product2;

import java.util.ArrayList;

public final class RecentlyViewedItem extends HomeItem {

	private RecentlyViewedType recentlyViewedStyle;
	private ArrayList<Product2> products;
	private long[] productsIds;
	private ImageResizing imageResizingType;
	private String imageRatioFormatted;
	private boolean enableAddToWishlist;
	private boolean enableSaleBadge;

	public RecentlyViewedItem(HomeItemType itemType, RecentlyViewedType recentlyViewedStyle, ArrayList<Product2> products, long[] productsIds, ImageResizing imageResizingType, String imageRatioFormatted, boolean enableAddToWishlist, boolean enableSaleBadge) {
		super(itemType);
		this.recentlyViewedStyle = recentlyViewedStyle;
		this.products = products;
		this.productsIds = productsIds;
		this.imageResizingType = imageResizingType;
		this.imageRatioFormatted = imageRatioFormatted;
		this.enableAddToWishlist = enableAddToWishlist;
		this.enableSaleBadge = enableSaleBadge;
	}

	public String getImageRatioFormatted() {
		return imageRatioFormatted;
	}

	public ImageResizing getImageResizingType() {
		return imageResizingType;
	}

	public ArrayList<Product2> getProducts() {
		// A null products list becomes a new, unstored empty list, so callers can iterate without
		// null checks.
		return products == null ? new ArrayList<Product2>() : products;
	}

	public long[] getProductsIds() {
		// A null id array yields a new zero-length array; for example, unparcelling a null array
		// gives null from createLongArray, and this getter turns it into length 0.
		return productsIds == null ? new long[0] : productsIds;
	}

	public RecentlyViewedType getRecentlyViewedStyle() {
		return recentlyViewedStyle;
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
		out.writeInt(recentlyViewedStyle == null ? -1 : recentlyViewedStyle.ordinal());
		out.writeTypedList(products);
		// writeLongArray writes -1 as the length for null, otherwise the length followed by each
		// element; createLongArray mirrors that when reading.
		out.writeLongArray(productsIds);
		out.writeInt(imageResizingType == null ? -1 : imageResizingType.ordinal());
		out.writeString(imageRatioFormatted);
		out.writeByte((byte) (enableAddToWishlist ? 1 : 0));
		out.writeByte((byte) (enableSaleBadge ? 1 : 0));
    }

	public static final Creator<RecentlyViewedItem> CREATOR = new RecentlyViewedItemCreator();

	public RecentlyViewedItem(Parcel in) {
		super(in);
		int tmpRecentlyViewedStyle = in.readInt();
		// An ordinal outside the RecentlyViewedType constants throws
		// ArrayIndexOutOfBoundsException.
		recentlyViewedStyle = tmpRecentlyViewedStyle == -1 ? null : RecentlyViewedType.values()[tmpRecentlyViewedStyle];
		products = in.createTypedArrayList(Product2.CREATOR);
		productsIds = in.createLongArray();
		int tmpImageResizingType = in.readInt();
		imageResizingType = tmpImageResizingType == -1 ? null : ImageResizing.values()[tmpImageResizingType];
		imageRatioFormatted = in.readString();
		// Any non-zero byte reads as true, matching the 1 and 0 bytes written above.
		enableAddToWishlist = in.readByte() != 0;
		enableSaleBadge = in.readByte() != 0;
    }

}
