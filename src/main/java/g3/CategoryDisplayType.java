package g3;

/**
 * How a category opens: PRODUCTS goes straight to its product list, any other value drills down into
 * its sub-categories.
 */
public enum CategoryDisplayType {

    PRODUCTS("products");

    private final String id;

    CategoryDisplayType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static CategoryDisplayType from(String text, CategoryDisplayType defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (CategoryDisplayType item : values()) {
            if (text.trim().equalsIgnoreCase(item.id)) {
                return item;
            }
        }
        return defaultValue;
    }
}
