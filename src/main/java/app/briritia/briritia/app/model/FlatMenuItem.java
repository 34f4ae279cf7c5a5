/*
 * Holds one row of the tabbed drawer: a startup menu item placed at a level and id, tagged with
 * its kind. Name, type and url are read from the wrapped item on each call rather than copied.
 */
package app.briritia.briritia.app.model;

import app.briritia.briritia.app.model.gson.startup.MenuItem;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;

/**
 * A row of the tabbed drawer: a startup menu item at a level and id, with its kind.
 */
public final class FlatMenuItem {

    private int rootLevel;
    private long identifier;
    private MenuItem item;
    private MenuItemType menuType;

    public FlatMenuItem(int rootLevel, long identifier, MenuItem item, MenuItemType menuType) {
        this.rootLevel = rootLevel;
        this.identifier = identifier;
        this.item = item;
        this.menuType = menuType;
    }

    public int getRootLevel() {
        return rootLevel;
    }

    public long getIdentifier() {
        return identifier;
    }

    public MenuItem getItem() {
        return item;
    }

    public MenuItemType getMenuType() {
        return menuType;
    }

    /**
     * These three getters delegate to item, so they throw NullPointerException for a row built
     * with a null item.
     */
    public String getName() {
        return item.getName();
    }

    public StartupUrls getType() {
        return item.getType();
    }

    public String getUrl() {
        return item.getUrl();
    }
}
