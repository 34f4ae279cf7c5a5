/*
 * Base for the home-screen row items: stores the row's HomeItemType and writes it first in each
 * parcel. The subclasses here call super.writeToParcel and super(in) before their own fields, so
 * the type ordinal leads the parcel, with -1 for null.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HomeItem implements Parcelable, Serializable {

	protected HomeItemType homeItemType = HomeItemType.BASE;

	public HomeItem(HomeItemType itemType) {
		homeItemType = itemType;
	}

	public HomeItemType getHomeItemType() {
		return homeItemType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int i) {
		out.writeInt(homeItemType == null ? -1 : homeItemType.ordinal());
	}

	public static final Creator<HomeItem> CREATOR = new HomeItemCreator();

	public HomeItem(Parcel in) {
		int tmpHomeItemType = in.readInt();
		homeItemType = tmpHomeItemType == -1 ? null : HomeItemType.values()[tmpHomeItemType];
	}
}
