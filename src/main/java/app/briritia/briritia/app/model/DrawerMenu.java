package app.briritia.briritia.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;

import app.briritia.briritia.app.model.gson.startup.MenuItem;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;

/**
 * A row of the navigation drawer: its indentation level, id, name, link type id and link, and the
 * rows one level deeper. A DrawerHeaderMenu (the back/close row) is written to a parcel with a
 * marker, so that CREATOR gives it back as a header.
 */
public class DrawerMenu implements Serializable, Parcelable {

    private int rootLevel;
    private long identifier;
    private String name;
    private int type;
    private String url;
    private ArrayList<DrawerMenu> subMenus;

    public DrawerMenu(int rootLevel, long identifier, String name, int type, String url, ArrayList<DrawerMenu> subMenus) {
        this.rootLevel = rootLevel;
        this.identifier = identifier;
        this.name = name;
        this.type = type;
        this.url = url;
        this.subMenus = subMenus;
    }

    /**
     * A row for a startup menu item; subMenus are the rows built for its sub menus, or null.
     */
    public DrawerMenu(int rootLevel, long identifier, MenuItem item, ArrayList<DrawerMenu> subMenus) {
        this(rootLevel, identifier, item.getName(), item.getType().id(), item.getUrl(), subMenus);
    }

    /**
     * A copy of menu at another level and id, sharing its rows.
     */
    public DrawerMenu(int rootLevel, long identifier, DrawerMenu menu) {
        this(rootLevel, identifier, menu.name, menu.type, menu.url, menu.subMenus);
    }

    public int getRootLevel() {
        return rootLevel;
    }

    public long getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<DrawerMenu> getSubMenus() {
        return subMenus;
    }

    public StartupUrls getType() {
        return StartupUrls.fromId(type);
    }

    /**
     * The row as a startup menu item, as the activity's menu handling takes it.
     */
    public MenuItem getAsMenu() {
        return new MenuItem(name, type, url);
    }

    /**
     * A deep copy: the rows below are copied as well.
     */
    @Override
    public DrawerMenu clone() {
        ArrayList<DrawerMenu> subMenusCopy = null;
        if (subMenus != null) {
            subMenusCopy = new ArrayList<>(subMenus.size());
            for (DrawerMenu subMenu : subMenus) {
                subMenusCopy.add(subMenu == null ? null : subMenu.clone());
            }
        }
        return new DrawerMenu(rootLevel, identifier, name, type, url, subMenusCopy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 0 marks a plain row, 1 a header row; CREATOR reads the marker first.
        dest.writeInt(0);
        writeFields(dest);
    }

    void writeFields(Parcel dest) {
        dest.writeInt(this.rootLevel);
        dest.writeLong(this.identifier);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeTypedList(this.subMenus);
    }

    DrawerMenu(Parcel in) {
        this.rootLevel = in.readInt();
        this.identifier = in.readLong();
        this.name = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        this.subMenus = in.createTypedArrayList(CREATOR);
    }

    public static final Parcelable.Creator<DrawerMenu> CREATOR = new Parcelable.Creator<DrawerMenu>() {
        @Override
        public DrawerMenu createFromParcel(Parcel source) {
            return source.readInt() == 1 ? new DrawerHeaderMenu(source) : new DrawerMenu(source);
        }

        @Override
        public DrawerMenu[] newArray(int size) {
            return new DrawerMenu[size];
        }
    };
}
