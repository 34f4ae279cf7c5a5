package app.briritia.briritia.app.model.gson.startup;

/**
 * The tab bar style of the navigation settings ("tabbar_0" to "tabbar_10"). TABBAR_5 has no tab bar.
 */
public enum BottomBarStyle {

    TABBAR_0("tabbar_0"),
    TABBAR_1("tabbar_1"),
    TABBAR_2("tabbar_2"),
    TABBAR_3("tabbar_3"),
    TABBAR_4("tabbar_4"),
    TABBAR_5("tabbar_5"),
    TABBAR_6("tabbar_6"),
    TABBAR_7("tabbar_7"),
    TABBAR_8("tabbar_8"),
    TABBAR_9("tabbar_9"),
    TABBAR_10("tabbar_10");

    private final String value;

    BottomBarStyle(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static BottomBarStyle from(String text, BottomBarStyle defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (BottomBarStyle item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
