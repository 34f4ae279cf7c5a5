package app.briritia.briritia.app.model.gson.startup;

/**
 * A top bar style of the navigation settings ("topbar_1" ...). TOPBAR_37 carries the VAT toggle.
 */
public enum TopBarItem {

    TOPBAR_1("topbar_1"),
    TOPBAR_2("topbar_2"),
    TOPBAR_6("topbar_6"),
    TOPBAR_20("topbar_20"),
    TOPBAR_21("topbar_21"),
    TOPBAR_28_DUPLICATE_OF_TOPBAR_21("topbar_28"),
    TOPBAR_32_DUPLICATE_OF_TOPBAR_2("topbar_32"),
    TOPBAR_35("topbar_35"),
    TOPBAR_37("topbar_37");

    private final String value;

    TopBarItem(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static TopBarItem from(String text, TopBarItem defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (TopBarItem item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
