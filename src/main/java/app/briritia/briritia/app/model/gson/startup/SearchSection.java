package app.briritia.briritia.app.model.gson.startup;

/**
 * The search bar style ("search_1" ...). SEARCH_1 has no search bar. viewType() is the home list view type.
 */
public enum SearchSection {

    SEARCH_1("search_1"),
    SEARCH_3("search_3"),
    SEARCH_4("search_4"),
    SEARCH_5_DUPLICATE_OF_SEARCH_3("search_5"),
    SEARCH_6("search_6"),
    SEARCH_7("search_7"),
    SEARCH_8("search_8"),
    SEARCH_9("search_9"),
    SEARCH_10_OVERVIEW("search_10"),
    SEARCH_12("search_12"),
    SEARCH_13("search_13");

    private final String value;

    SearchSection(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static SearchSection from(String text, SearchSection defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (SearchSection item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }

    /**
     * The home list view type: 1000 plus the style number.
     */
    public int viewType() {
        return 1000 + Integer.parseInt(value.substring("search_".length()));
    }
}
