/*
 * Lists the product page layouts the app knows and maps settings text onto them by a trimmed,
 * case-insensitive match on each constant's text.
 */
package app.briritia.briritia.app.model.gson.startup;

/**
 * The product page layout ("product_page_1" ...).
 */
public enum ProductPageStyle {

    /**
     * The numbers have gaps, so text such as "product_page_2" matches no constant and from returns
     * the caller's default.
     */
    PRODUCT_PAGE_1("product_page_1"),
    PRODUCT_PAGE_3("product_page_3"),
    PRODUCT_PAGE_9("product_page_9"),
    PRODUCT_PAGE_17("product_page_17"),
    PRODUCT_PAGE_18("product_page_18"),
    PRODUCT_PAGE_20("product_page_20");

    private final String value;

    ProductPageStyle(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static ProductPageStyle from(String text, ProductPageStyle defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        // Returns the first constant, in declaration order, whose text equals the trimmed input.
        for (ProductPageStyle item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
