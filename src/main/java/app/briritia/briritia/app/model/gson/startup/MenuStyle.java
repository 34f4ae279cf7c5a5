package app.briritia.briritia.app.model.gson.startup;

/**
 * The drawer menu style of the navigation settings ("menu_1" to "menu_13").
 */
public enum MenuStyle {

    MENU_1("menu_1"),
    MENU_2("menu_2"),
    MENU_3("menu_3"),
    MENU_4("menu_4"),
    MENU_5("menu_5"),
    MENU_6("menu_6"),
    MENU_7("menu_7"),
    MENU_8("menu_8"),
    MENU_9("menu_9"),
    MENU_10_DEMO("menu_10"),
    MENU_11("menu_11"),
    MENU_12("menu_12"),
    MENU_13("menu_13");

    private final String value;

    MenuStyle(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static MenuStyle from(String text, MenuStyle defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (MenuStyle item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
