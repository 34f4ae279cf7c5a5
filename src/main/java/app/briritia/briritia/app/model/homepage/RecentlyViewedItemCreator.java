/*
 * Rebuilds RecentlyViewedItem instances from a Parcel for RecentlyViewedItem.CREATOR and allocates
 * arrays sized for them.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecentlyViewedItemCreator implements Parcelable.Creator {

	@Override
	public RecentlyViewedItem createFromParcel(Parcel in) {
		return new RecentlyViewedItem(in);
	}

	@Override
	public RecentlyViewedItem[] newArray(int size) {
		return new RecentlyViewedItem[size];
	}
}
