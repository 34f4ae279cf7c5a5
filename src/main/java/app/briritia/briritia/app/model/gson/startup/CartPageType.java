/*
 * Maps the cart page layout text to a constant. from trims the text, compares it without case
 * against each value in declaration order, and returns the given default for anything else.
 */
package app.briritia.briritia.app.model.gson.startup;

/**
 * The shopping cart page layout ("cartpage_1" ...).
 */
public enum CartPageType {

    CARTPAGE_1("cartpage_1"),
    CARTPAGE_2("cartpage_2"),
    CARTPAGE_3("cartpage_3"),
    CARTPAGE_4("cartpage_4"),
    CARTPAGE_5("cartpage_5"),
    CARTPAGE_6("cartpage_6"),
    CARTPAGE_7("cartpage_7"),
    /**
     * No constant exists for "cartpage_8", so that text falls back to the default like any other
     * unknown value.
     */
    CARTPAGE_9("cartpage_9"),
    CARTPAGE_10("cartpage_10");

    private final String value;

    CartPageType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static CartPageType from(String text, CartPageType defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (CartPageType item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
