/*
 * Holds a header row's style and its ContentJson content and flattens both into a Parcel after the
 * item type written by HomeItem. The Parcel constructor reads them back in the same order, mapping
 * ordinal -1 to a null style.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;

import app.briritia.briritia.app.model.gson.startup.HeaderStyle;
import app.briritia.briritia.app.model.gson.startup.ContentJson;

public final class HeaderItem extends HomeItem {

	private HeaderStyle headerStyleType;
	private ContentJson content;

	public HeaderItem(HomeItemType itemType, HeaderStyle headerStyleType, ContentJson content) {
		super(itemType);
		this.headerStyleType = headerStyleType;
		this.content = content;
	}

	public ContentJson getContent() {
		return content;
	}

	public HeaderStyle getHeaderStyleType() {
		return headerStyleType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int i) {
		super.writeToParcel(out, i);
		out.writeInt(headerStyleType == null ? -1 : headerStyleType.ordinal());
		// The content is written as a nested Parcelable, so ContentJson's class loader is passed
		// on the read side to resolve it.
		out.writeParcelable(content, i);
    }

	public static final Creator<HeaderItem> CREATOR = new HeaderItemCreator();

	public HeaderItem(Parcel in) {
		super(in);
		int tmpHeaderStyleType = in.readInt();
		headerStyleType = tmpHeaderStyleType == -1 ? null : HeaderStyle.values()[tmpHeaderStyleType];
		content = in.readParcelable(ContentJson.class.getClassLoader());
    }

}
