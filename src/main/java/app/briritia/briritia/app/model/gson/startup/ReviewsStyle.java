package app.briritia.briritia.app.model.gson.startup;

/**
 * REVIEWS only shows the reviews; REVIEWS_WRITE also lets customers write one.
 */
public enum ReviewsStyle {

    REVIEWS("reviews"),
    REVIEWS_WRITE("reviews_write");

    private final String value;

    ReviewsStyle(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static ReviewsStyle from(String text, ReviewsStyle defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (ReviewsStyle item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
