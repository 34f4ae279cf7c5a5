package app.briritia.briritia.app.model.gson.startup;

/**
 * A header style ("header_1", "header_left_1" ...). viewType() is the home list view type, distinct
 * for every style.
 */
public enum HeaderStyle {

    HEADER_1("header_1"),
    HEADER_2("header_2"),
    HEADER_31_DUPLICATE_OF_HEADER_2("header_31"),
    HEADER_32("header_32"),
    HEADER_33("header_33"),
    HEADER_35("header_35"),
    HEADER_LEFT_1("header_left_1"),
    HEADER_LEFT_2("header_left_2"),
    HEADER_LEFT_3("header_left_3"),
    HEADER_CENTER_1("header_center_1"),
    HEADER_CENTER_2("header_center_2"),
    HEADER_CENTER_3("header_center_3"),
    HEADER_CENTER_DIVIDER_1("header_center_divider_1"),
    HEADER_CENTER_DIVIDER_2("header_center_divider_2"),
    HEADER_CENTER_DIVIDER_3("header_center_divider_3"),
    HEADER_IMAGE_1("header_image_1");

    private final String value;

    HeaderStyle(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static HeaderStyle from(String text, HeaderStyle defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (HeaderStyle item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }

    /**
     * The home list view type: 2000 plus the position of the style.
     */
    public int viewType() {
        return 2000 + ordinal();
    }
}
