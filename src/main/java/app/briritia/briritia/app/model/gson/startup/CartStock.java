package app.briritia.briritia.app.model.gson.startup;

/**
 * How stock is shown in the cart ("cart_stock_1" to "cart_stock_5").
 */
public enum CartStock {

    CART_STOCK_1("cart_stock_1"),
    CART_STOCK_2("cart_stock_2"),
    CART_STOCK_3("cart_stock_3"),
    CART_STOCK_4("cart_stock_4"),
    CART_STOCK_5("cart_stock_5");

    private final String value;

    CartStock(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static CartStock from(String text, CartStock defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (CartStock item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
