package app.briritia.briritia.app.model.gson.startup;

/**
 * The order overview page layout ("orderpage_1" ...).
 */
public enum OrderPageLayout {

    ORDERPAGE_1("orderpage_1"),
    ORDERPAGE_2("orderpage_2"),
    ORDERPAGE_3("orderpage_3"),
    ORDERPAGE_4("orderpage_4");

    private final String value;

    OrderPageLayout(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static OrderPageLayout from(String text, OrderPageLayout defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (OrderPageLayout item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
