/*
 * Rebuilds FeaturedHeaderItem instances from a Parcel for FeaturedHeaderItem.CREATOR and allocates
 * arrays sized for them.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeaturedHeaderItemCreator implements Parcelable.Creator {

	@Override
	public FeaturedHeaderItem createFromParcel(Parcel in) {
		return new FeaturedHeaderItem(in);
	}

	@Override
	public FeaturedHeaderItem[] newArray(int size) {
		return new FeaturedHeaderItem[size];
	}
}
