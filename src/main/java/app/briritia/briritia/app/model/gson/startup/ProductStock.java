package app.briritia.briritia.app.model.gson.startup;

/**
 * How stock is shown on the product page ("product_stock_1" to "product_stock_5").
 */
public enum ProductStock {

    PRODUCT_STOCK_1("product_stock_1"),
    PRODUCT_STOCK_2("product_stock_2"),
    PRODUCT_STOCK_3("product_stock_3"),
    PRODUCT_STOCK_4("product_stock_4"),
    PRODUCT_STOCK_5("product_stock_5");

    private final String value;

    ProductStock(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static ProductStock from(String text, ProductStock defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (ProductStock item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
