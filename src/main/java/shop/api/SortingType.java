package shop.api;

/**
 * A product sort order. value is the text used in the startup settings and apiValue the value of
 * the "sorting" parameter of the product requests.
 */
public enum SortingType {

    MOSTVIEWED("mostviewed", "mostviewed"),
    NEWEST("newest", "newest");

    public final String value;
    public final String apiValue;

    SortingType(String value, String apiValue) {
        this.value = value;
        this.apiValue = apiValue;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static SortingType from(String text, SortingType defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (SortingType item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
