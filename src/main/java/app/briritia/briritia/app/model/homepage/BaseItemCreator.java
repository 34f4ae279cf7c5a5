/*
 * Rebuilds SearchItem objects from a Parcel through their Parcel constructor and allocates typed
 * arrays sized for them.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class BaseItemCreator implements Parcelable.Creator {

	@Override
	public SearchItem createFromParcel(Parcel in) {
		return new SearchItem(in);
	}

	@Override
	public SearchItem[] newArray(int size) {
		return new SearchItem[size];
	}
}
