/*
 * Rebuilds HeaderItem instances from a Parcel for HeaderItem.CREATOR and allocates arrays sized
 * for them.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class HeaderItemCreator implements Parcelable.Creator {

	@Override
	public HeaderItem createFromParcel(Parcel in) {
		return new HeaderItem(in);
	}

	@Override
	public HeaderItem[] newArray(int size) {
		return new HeaderItem[size];
	}
}
