package app.briritia.briritia.app.model.gson.startup;

/**
 * The colour of the status bar icons.
 */
public enum SystemTrayColor {

    LIGHT("light"),
    DARK("dark");

    private final String value;

    SystemTrayColor(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static SystemTrayColor from(String text, SystemTrayColor defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (SystemTrayColor item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
