package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * An item of the tab bar: its label and its kind as BottomBarMenuType text ("home", "cart" ...).
 */
public final class BottomBarItem implements Parcelable, Serializable {

    private String name;
    private String type;

    public BottomBarItem() {}

    public BottomBarItem(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    /**
     * The kind of item, or null for an unknown type text.
     */
    public BottomBarMenuType getType() {
        return BottomBarMenuType.fromText(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in BottomBarItem(Parcel) must match this write order.
        dest.writeString(this.name);
        dest.writeString(this.type);
    }

    public BottomBarItem(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<BottomBarItem> CREATOR = new Parcelable.Creator<BottomBarItem>() {
        @Override
        public BottomBarItem createFromParcel(Parcel source) {
            return new BottomBarItem(source);
        }

        @Override
        public BottomBarItem[] newArray(int size) {
            return new BottomBarItem[size];
        }
    };
}
