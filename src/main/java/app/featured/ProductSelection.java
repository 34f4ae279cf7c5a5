package app.featured;

/**
 * How the products of a featured group were chosen: by hand or from product categories.
 */
public enum ProductSelection {

    PRODUCTS("products"),
    PRODUCT_CATEGORIES("productcategories");

    private final String value;

    ProductSelection(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case; null for null, blank or unknown text.
     */
    public static ProductSelection from(String text) {
        if (text != null) {
            for (ProductSelection selection : values()) {
                if (text.trim().equalsIgnoreCase(selection.value)) {
                    return selection;
                }
            }
        }
        return null;
    }
}
