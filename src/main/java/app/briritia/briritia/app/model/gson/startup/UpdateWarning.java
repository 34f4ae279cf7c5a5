package app.briritia.briritia.app.model.gson.startup;

/**
 * What the app does when a newer version exists: nothing, warn, or block until updated.
 */
public enum UpdateWarning {

    NONE("none"),
    WARN("warn"),
    BLOCK("block");

    private final String value;

    UpdateWarning(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static UpdateWarning from(String text, UpdateWarning defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (UpdateWarning item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
