package app.briritia.briritia.app.model.gson.startup;

/**
 * Where a menu item, content block or header links to. id() is the number used in the startup
 * JSON ("type" of a menu item, "linktype" of a block), text() a readable name. The UI_ types are
 * the app's own drawer rows (home, settings, brands) and never come from the JSON.
 */
public enum StartupUrls {

    NONE(0, "none"),
    CATEGORY(1, "category"),
    PRODUCT(2, "product"),
    PAGE(3, "page"),
    CUSTOM_URL(4, "custom_url"),
    BRAND(5, "brand"),
    LOOKBOOK(6, "lookbook"),
    URL_HOME(7, "url_home"),
    URL_CART(8, "url_cart"),
    URL_WISHLIST(9, "url_wishlist"),
    URL_ACCOUNT(10, "url_account"),
    URL_SEARCH(11, "url_search"),
    URL_BRANDS(12, "url_brands"),
    URL_LOOKBOOKS(13, "url_lookbooks"),
    UI_HOME(101, "ui_home"),
    UI_SETTINGS(102, "ui_settings"),
    UI_BRANDS(103, "ui_brands");

    private final int id;
    private final String text;

    StartupUrls(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int id() {
        return id;
    }

    public String text() {
        return text;
    }

    /**
     * NONE for an unknown id.
     */
    public static StartupUrls fromId(int id) {
        for (StartupUrls type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return NONE;
    }

    /**
     * Null-safe comparison of two types.
     */
    public static boolean equals(StartupUrls first, StartupUrls second) {
        return first == second;
    }
}
