/*
 * A ContentBlock that groups child blocks under one row style and home number and remembers which
 * child is selected. It is built in code from an existing list rather than from JSON, and its
 * state is carried across Parcel writes and reads in a fixed field order.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ContentBlockList extends ContentBlock {

    // Niet via Gson maar zelf opgebouwd
    private int selectedItemPosition = 0;
    private ArrayList<ContentBlock> items = new ArrayList<>();

    /**
     * The children are copied into this object's own list, so later adds or removes on the passed
     * list do not affect it; a null list throws on addAll.
     */
    public ContentBlockList(HomeRowType contentBlockStyle, HomeNumber homeNumber, ArrayList<ContentBlock> items) {
        this.contentBlockStyle = contentBlockStyle;
        this.homeNumber = homeNumber;
        this.items.addAll(items);
    }

    /**
     * Returns the live list, so callers that change it change this block.
     */
    public ArrayList<ContentBlock> getItems() {
        return items;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /**
     * There is no range check: any int is stored, including one past the end of items or a
     * negative one.
     */
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads the int first, then the typed list, then row style and home number; keep this order.
        parcel.writeInt(selectedItemPosition);
        parcel.writeTypedList(items);
        parcel.writeValue(contentBlockStyle);
        parcel.writeValue(homeNumber);
    }

    public static final Parcelable.Creator<ContentBlockList> CREATOR = new ContentBlockListCreator();

    public ContentBlockList(Parcel parcel) {
        selectedItemPosition = parcel.readInt();
        items = parcel.createTypedArrayList(ContentBlock.CREATOR);
        contentBlockStyle = (HomeRowType) parcel.readValue(HomeRowType.class.getClassLoader());
        homeNumber = (HomeNumber) parcel.readValue(HomeNumber.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
