/*
 * Describes one drawer menu entry and, through subMenus, a tree of nested entries. The link kind
 * is kept as an int id, and only getType turns it into a StartupUrls value. clone copies the whole
 * tree. The Parcel form writes the sub entries recursively and reads them back with
 * MenuItem.CREATOR, so either way the tree is reproduced level by level.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item of the drawer menu: its name, link type (a StartupUrls id), link and sub menu items.
 */
public final class MenuItem implements Parcelable, Serializable {

    private String name;
    /**
     * Stored as a number that Gson fills directly; 0 when the JSON omits it.
     */
    private int type;
    private String url;
    @SerializedName("submenus")
    private ArrayList<MenuItem> subMenus;

    public MenuItem() {}

    public MenuItem(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public MenuItem(String name, int type, String url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<MenuItem> getSubMenus() {
        return subMenus;
    }

    public StartupUrls getType() {
        return StartupUrls.fromId(type);
    }

    /**
     * A deep copy: the sub menu items are copied as well.
     */
    @Override
    public MenuItem clone() {
        // The strings are shared because they are immutable, while the list and its items are new
        // objects, so changing the copy's tree leaves the original alone.
        MenuItem copy = new MenuItem(name, type, url);
        if (subMenus != null) {
            copy.subMenus = new ArrayList<>(subMenus.size());
            for (MenuItem subMenu : subMenus) {
                // A null entry stays null in the copy, and a null list stays null.
                copy.subMenus.add(subMenu == null ? null : subMenu.clone());
            }
        }
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in MenuItem(Parcel) must match this write order.
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeTypedList(this.subMenus);
    }

    public MenuItem(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        // Uses this class's own CREATOR, so each nested level is read the same way writeTypedList
        // wrote it.
        this.subMenus = in.createTypedArrayList(MenuItem.CREATOR);
    }

    public static final Parcelable.Creator<MenuItem> CREATOR = new Parcelable.Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel source) {
            return new MenuItem(source);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };
}
