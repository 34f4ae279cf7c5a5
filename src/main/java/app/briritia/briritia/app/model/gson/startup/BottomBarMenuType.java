package app.briritia.briritia.app.model.gson.startup;

/**
 * The kinds of tab bar items. text() is the type text of a tab bar item in the startup JSON, id()
 * the menu item id of its tab.
 */
public enum BottomBarMenuType {

    HOME("home", 1),
    MENU("menu", 2),
    SEARCH("search", 3),
    WISHLIST("wishlist", 4),
    CART("cart", 5),
    PROFILE("profile", 6),
    WHATSAPP("whatsapp", 7),
    LOOKBOOKS("lookbooks", 8);

    private final String text;
    private final int id;

    BottomBarMenuType(String text, int id) {
        this.text = text;
        this.id = id;
    }

    public String text() {
        return text;
    }

    public int id() {
        return id;
    }

    /**
     * Trims and ignores case; null for null, blank or unknown text.
     */
    public static BottomBarMenuType fromText(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        for (BottomBarMenuType type : values()) {
            if (text.trim().equalsIgnoreCase(type.text)) {
                return type;
            }
        }
        return null;
    }
}
