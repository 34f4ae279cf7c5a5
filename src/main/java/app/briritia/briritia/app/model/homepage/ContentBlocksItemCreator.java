/*
 * Rebuilds ContentBlocksItem instances from a Parcel for ContentBlocksItem.CREATOR and allocates
 * arrays sized for them.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContentBlocksItemCreator implements Parcelable.Creator {

	@Override
	public ContentBlocksItem createFromParcel(Parcel in) {
		return new ContentBlocksItem(in);
	}

	@Override
	public ContentBlocksItem[] newArray(int size) {
		return new ContentBlocksItem[size];
	}
}
