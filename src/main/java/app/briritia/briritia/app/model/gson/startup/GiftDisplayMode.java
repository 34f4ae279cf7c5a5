package app.briritia.briritia.app.model.gson.startup;

/**
 * Whether unavailable variants are hidden or shown greyed out.
 */
public enum GiftDisplayMode {

    HIDE("hide"),
    PREVIEW("preview");

    private final String value;

    GiftDisplayMode(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static GiftDisplayMode from(String text, GiftDisplayMode defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (GiftDisplayMode item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
