/*
 * Lists the category page layouts and converts their JSON text to a constant. from trims the text,
 * compares it without case to each value, and returns the caller's default for null, blank or
 * unmatched text.
 */
package app.briritia.briritia.app.model.gson.startup;

/**
 * The category page layout ("categorypage_1" to "categorypage_9").
 */
public enum CategoryPageLayout {

    CATEGORYPAGE_1("categorypage_1"),
    CATEGORYPAGE_2("categorypage_2"),
    CATEGORYPAGE_3("categorypage_3"),
    CATEGORYPAGE_4("categorypage_4"),
    CATEGORYPAGE_5("categorypage_5"),
    CATEGORYPAGE_6("categorypage_6"),
    CATEGORYPAGE_7("categorypage_7"),
    CATEGORYPAGE_8("categorypage_8"),
    CATEGORYPAGE_9("categorypage_9");

    private final String value;

    CategoryPageLayout(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static CategoryPageLayout from(String text, CategoryPageLayout defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        // The values are distinct, so the first match is the only match. For example,
        // "CATEGORYPAGE_10" matches none and returns defaultValue.
        for (CategoryPageLayout item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
