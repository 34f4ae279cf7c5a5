/*
 * Rebuilds FeaturedTimerItem instances from a Parcel for FeaturedTimerItem.CREATOR and allocates
 * arrays sized for them.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeaturedTimerItemCreator implements Parcelable.Creator {

	@Override
	public FeaturedTimerItem createFromParcel(Parcel in) {
		return new FeaturedTimerItem(in);
	}

	@Override
	public FeaturedTimerItem[] newArray(int size) {
		return new FeaturedTimerItem[size];
	}
}
