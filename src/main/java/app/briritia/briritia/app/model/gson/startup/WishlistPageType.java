/*
 * Lists the wishlist page layouts, each tied to its text in the startup JSON. The from method
 * turns that text into a constant and falls back to the caller's default for null, blank or
 * unknown text.
 */
package app.briritia.briritia.app.model.gson.startup;

/**
 * The wishlist page layout ("wishlistpage_1" ...).
 */
public enum WishlistPageType {

    WISHLISTPAGE_1("wishlistpage_1"),
    WISHLISTPAGE_2("wishlistpage_2"),
    WISHLISTPAGE_3_DEMO("wishlistpage_3"),
    WISHLISTPAGE_6("wishlistpage_6"),
    WISHLISTPAGE_7_DEV("wishlistpage_7"),
    WISHLISTPAGE_8("wishlistpage_8");

    private final String value;

    WishlistPageType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static WishlistPageType from(String text, WishlistPageType defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (WishlistPageType item : values()) {
            // Trimmed and compared without case, so "Wishlistpage_6 " matches WISHLISTPAGE_6; the
            // texts are all different, so at most one constant can match.
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
