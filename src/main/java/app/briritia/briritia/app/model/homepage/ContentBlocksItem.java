/*
 * Holds one home-screen row of content blocks with its style, image sizing, divider flags and
 * optional text color, and flattens it into a Parcel and back. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, after HomeItem has handled the item type.
 * Enums travel as ordinals with -1 for null, and the nullable color travels behind a presence
 * byte.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;

import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.model.gson.startup.HomeNumber;
import app.briritia.briritia.app.model.gson.startup.HomeRowType;
import app.briritia.briritia.app.model.gson.startup.ImageResizing;

import java.util.ArrayList;

public final class ContentBlocksItem extends HomeItem {

	private ArrayList<ContentBlock> items;
	private HomeRowType contentBlockStyle;
	private ImageResizing imageResizingType;
	private String imageRatioFormatted;
	private boolean hasTopDivider;
	private boolean hasBottomDivider;
    private HomeNumber homeNumber;
    private Integer customTextColor;

	public ContentBlocksItem(HomeItemType itemType, HomeNumber homeNumber, HomeRowType contentBlockStyle, ArrayList<ContentBlock> items, ImageResizing imageResizingType, String imageRatioFormatted, boolean hasTopDivider, boolean hasBottomDivider, Integer customTextColor) {
		super(itemType);
        this.homeNumber = homeNumber;
		this.contentBlockStyle = contentBlockStyle;
		this.items = items;
		this.imageResizingType = imageResizingType;
		this.imageRatioFormatted = imageRatioFormatted;
		this.hasTopDivider = hasTopDivider;
		this.hasBottomDivider = hasBottomDivider;
        this.customTextColor = customTextColor;
	}

	public HomeRowType getContentBlockStyle() {
		return contentBlockStyle;
	}

    public Integer getCustomTextColor() {
        return customTextColor;
    }

    public HomeNumber getHomeNumber() {
		return homeNumber;
	}

	public String getImageRatioFormatted() {
		return imageRatioFormatted;
	}

	public ImageResizing getImageResizingType() {
		return imageResizingType;
	}

	/**
	 * Returns a fresh empty list when items is null, so callers never get null; changes made to
	 * that substitute list are not kept.
	 */
	public ArrayList<ContentBlock> getItems() {
		return items == null ? new ArrayList<ContentBlock>() : items;
	}

	public boolean hasBottomDivider() {
		return hasBottomDivider;
	}

	public boolean hasTopDivider() {
		return hasTopDivider;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int i) {
		super.writeToParcel(out, i);
        // Each enum is written as its ordinal, or -1 for null; reordering HomeNumber, HomeRowType
        // or ImageResizing constants changes how existing parcels decode.
        out.writeInt(homeNumber == null ? -1 : homeNumber.ordinal());
		out.writeInt(contentBlockStyle == null ? -1 : contentBlockStyle.ordinal());
		out.writeTypedList(items);
		out.writeInt(imageResizingType == null ? -1 : imageResizingType.ordinal());
		out.writeString(imageRatioFormatted);
		out.writeByte((byte) (hasTopDivider ? 1 : 0));
		out.writeByte((byte) (hasBottomDivider ? 1 : 0));
        // A presence byte precedes the color: null writes only 0, while a color value of 42 writes
        // 1 and then the int 42.
        if (customTextColor == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeInt(customTextColor);
        }
    }

	public static final Creator<ContentBlocksItem> CREATOR = new ContentBlocksItemCreator();

	public ContentBlocksItem(Parcel in) {
		super(in);
        int tmpHomeNumber = in.readInt();
        // A stored ordinal outside the enum's range makes values()[...] throw
        // ArrayIndexOutOfBoundsException.
        homeNumber = tmpHomeNumber == -1 ? null : HomeNumber.values()[tmpHomeNumber];
		int tmpContentBlockStyle = in.readInt();
		contentBlockStyle = tmpContentBlockStyle == -1 ? null : HomeRowType.values()[tmpContentBlockStyle];
		// Reads back the list written by writeTypedList, which comes back null when null was
		// written; getItems covers that case.
		items = in.createTypedArrayList(ContentBlock.CREATOR);
		int tmpImageResizingType = in.readInt();
		imageResizingType = tmpImageResizingType == -1 ? null : ImageResizing.values()[tmpImageResizingType];
		imageRatioFormatted = in.readString();
		hasTopDivider = in.readByte() != 0;
		hasBottomDivider = in.readByte() != 0;
        byte customTextColorInit = in.readByte();
        // The int is read only when the presence byte is non-zero, mirroring the write side and
        // keeping the read position aligned.
        customTextColor = customTextColorInit == 0 ? null : in.readInt();
    }

}
