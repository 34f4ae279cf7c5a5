/*
 * Rebuilds plain HomeItem instances, reading only the item type, and allocates arrays sized for
 * them.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class HomeItemCreator implements Parcelable.Creator {

	@Override
	public HomeItem createFromParcel(Parcel in) {
		return new HomeItem(in);
	}

	@Override
	public HomeItem[] newArray(int size) {
		return new HomeItem[size];
	}
}
