package app.briritia.briritia.app.model.gson.startup;

/**
 * Which products the product page recommends.
 */
public enum RecommendationMode {

    NONE("none"),
    RELATED_PRODUCTS("related_products"),
    SAME_BRAND("same_brand"),
    ARTICLE_CODE("article_code");

    private final String value;

    RecommendationMode(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static RecommendationMode from(String text, RecommendationMode defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (RecommendationMode item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
