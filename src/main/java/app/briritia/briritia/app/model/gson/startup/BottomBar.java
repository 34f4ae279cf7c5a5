/*
 * Holds the raw navigation strings that Gson reads from the startup JSON and turns each one into a
 * typed value only when its getter is called. Missing, blank or unknown text falls back to a
 * StartupDefaults constant. getTabBarItems builds on getTabBar: configured items win, and
 * otherwise a list of default items is chosen from the resolved style. The object can also be
 * passed through a Parcel, where the writer and the Parcel constructor share one fixed field
 * order.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "navigation" section: drawer menu style, tab bar style and items, and the top bar of each
 * page. Without configured tab bar items the tab bar shows the default items of its style.
 */
public final class BottomBar implements Parcelable, Serializable {

    /**
     * Raw text is kept as read. An invalid value is not rejected when the JSON is parsed; it only
     * shows up as the default returned by getMenu.
     */
    private String menu;
    @SerializedName("tabbar")
    private String tabBar;
    @SerializedName("topbar")
    private String topBar;
    @SerializedName("topbarhome")
    private String topBarHome;
    @SerializedName("topbaroverviewpage")
    private String topBarOverviewPage;
    @SerializedName("topbarproductpage")
    private String topBarProductPage;
    @SerializedName("topbarcategorypage")
    private String topBarCategoryPage;
    @SerializedName("tabbaritems")
    private ArrayList<BottomBarItem> tabBarItems;

    /**
     * Gson builds instances through this constructor and then sets the fields that are present. A
     * missing key leaves its field null, so the matching getter returns its default.
     */
    public BottomBar() {}

    public MenuStyle getMenu() {
        return MenuStyle.from(menu, StartupDefaults.DEFAULT_NAVIGATION_MENU);
    }

    public BottomBarStyle getTabBar() {
        return BottomBarStyle.from(tabBar, StartupDefaults.DEFAULT_NAVIGATION_TAB_BAR);
    }

    public TopBarItem getTopBar() {
        return TopBarItem.from(topBar, StartupDefaults.DEFAULT_NAVIGATION_TOP_BAR);
    }

    public TopBarItem getTopBarHome() {
        return TopBarItem.from(topBarHome, StartupDefaults.DEFAULT_NAVIGATION_TOP_BAR_HOME);
    }

    public TopBarItem getTopBarOverviewPage() {
        return TopBarItem.from(topBarOverviewPage, StartupDefaults.DEFAULT_NAVIGATION_TOP_BAR_OVERVIEW_PAGE);
    }

    public TopBarItem getTopBarProductPage() {
        return TopBarItem.from(topBarProductPage, StartupDefaults.DEFAULT_NAVIGATION_TOP_BAR_PRODUCT_PAGE);
    }

    public TopBarItem getTopBarCategoryPage() {
        return TopBarItem.from(topBarCategoryPage, StartupDefaults.DEFAULT_NAVIGATION_TOP_BAR_CATEGORY_PAGE);
    }

    /**
     * The configured items, or else the default items of the tab bar style (none for TABBAR_5).
     */
    public ArrayList<BottomBarItem> getTabBarItems() {
        // A non-empty configured list is returned as the stored instance, so changes a caller
        // makes to it change this object. An empty list counts as absent.
        if (tabBarItems != null && !tabBarItems.isEmpty()) {
            return tabBarItems;
        }
        // The resolved style picks the case, not the raw text. For example, "TABBAR_3 " resolves
        // to TABBAR_3 and null resolves to the default. The style's ordinal is then looked up in
        // BottomBarStyleMapping's table to get a case number. Each call creates a fresh list.
        switch (BottomBarStyleMapping.$SwitchMap$app$briritia$briritia$app$model$gson$startup$Settings$Navigation$BottomBarStyle[getTabBar().ordinal()]) {
            case 1:
            case 2:
            case 3:
                return new BottomBarItems(this);
            case 4:
            case 5:
                return new BottomBarItemsCompact(this);
            case 6:
            case 7:
                return new BottomBarSearchMenu(this);
            case 8:
                return new BottomBarChatMenu(this);
            case 9:
                return new BottomBarShortMenu(this);
            case 10:
                return new BottomBarItems2(this);
            // Any style whose table entry is none of 1 to 10 gets a new empty list, so this method
            // never returns null.
            default:
                return new ArrayList<>();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in BottomBar(Parcel) must match this write order.
        dest.writeString(this.menu);
        dest.writeString(this.tabBar);
        dest.writeString(this.topBar);
        dest.writeString(this.topBarHome);
        dest.writeString(this.topBarOverviewPage);
        dest.writeString(this.topBarProductPage);
        dest.writeString(this.topBarCategoryPage);
        // A null tabBarItems is written as null and read back as null by createTypedArrayList, so
        // after the round trip getTabBarItems falls back to the style defaults again.
        dest.writeTypedList(this.tabBarItems);
    }

    public BottomBar(Parcel in) {
        this.menu = in.readString();
        this.tabBar = in.readString();
        this.topBar = in.readString();
        this.topBarHome = in.readString();
        this.topBarOverviewPage = in.readString();
        this.topBarProductPage = in.readString();
        this.topBarCategoryPage = in.readString();
        // BottomBarItem.CREATOR rebuilds each element. This read must stay the counterpart of
        // writeTypedList in writeToParcel.
        this.tabBarItems = in.createTypedArrayList(BottomBarItem.CREATOR);
    }

    public static final Parcelable.Creator<BottomBar> CREATOR = new Parcelable.Creator<BottomBar>() {
        @Override
        public BottomBar createFromParcel(Parcel source) {
            return new BottomBar(source);
        }

        @Override
        public BottomBar[] newArray(int size) {
            return new BottomBar[size];
        }
    };
}
