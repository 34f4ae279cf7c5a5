/*
 * Holds a featured-products header row (position, style, title and an optional category id) and
 * flattens it into a Parcel and back. Field order in writeToParcel and the Parcel constructor must
 * stay identical, following the item type written by HomeItem. Enums travel as ordinals with -1
 * standing for null.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;

import app.briritia.briritia.app.model.gson.startup.FeaturedProductType;
import f3.HomePosition;

public final class FeaturedHeaderItem extends HomeItem {

	private HomePosition position;
	private FeaturedProductType featuredProductStyle;
	private String title;
    private Long categoryId;

	public FeaturedHeaderItem(HomeItemType itemType, HomePosition position, FeaturedProductType featuredProductStyle, String title, Long categoryId) {
		super(itemType);
		this.position = position;
		this.featuredProductStyle = featuredProductStyle;
		this.title = title;
		this.categoryId = categoryId;
	}

    public Long getCategoryId() {
        return categoryId;
    }

    public FeaturedProductType getFeaturedProductStyle() {
		return featuredProductStyle;
	}

	public HomePosition getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int i) {
		super.writeToParcel(out, i);
		out.writeInt(position == null ? -1 : position.ordinal());
		out.writeInt(featuredProductStyle == null ? -1 : featuredProductStyle.ordinal());
		out.writeString(title);
        // The nullable id is guarded by a presence byte: null writes just 0, while an id of 7
        // writes 1 and then the long 7.
        if (categoryId == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeLong(categoryId);
        }
    }

	public static final Creator<FeaturedHeaderItem> CREATOR = new FeaturedHeaderItemCreator();

	public FeaturedHeaderItem(Parcel in) {
		super(in);
		int tmpPosition = in.readInt();
		// An ordinal beyond the HomePosition constants throws ArrayIndexOutOfBoundsException here.
		position = tmpPosition == -1 ? null : HomePosition.values()[tmpPosition];
		int tmpFeaturedProductStyle = in.readInt();
		featuredProductStyle = tmpFeaturedProductStyle == -1 ? null : FeaturedProductType.values()[tmpFeaturedProductStyle];
		title = in.readString();
        byte categoryIdInit = in.readByte();
        // The long is consumed only when the flag byte is non-zero, keeping the read cursor
        // aligned with what was written.
        categoryId = categoryIdInit == 0 ? null : in.readLong();
    }

}
