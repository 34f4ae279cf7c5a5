/*
 * Rebuilds ProductListItem instances from a Parcel for ProductListItem.CREATOR and allocates
 * arrays sized for them.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductListItemCreator implements Parcelable.Creator {

	@Override
	public ProductListItem createFromParcel(Parcel in) {
		return new ProductListItem(in);
	}

	@Override
	public ProductListItem[] newArray(int size) {
		return new ProductListItem[size];
	}
}
