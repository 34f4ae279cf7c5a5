/*
 * Four recently-viewed styles, each paired with a lowercase key from recently_viewed_1 to
 * recently_viewed_4 that style() returns.
 */
package app.briritia.briritia.app.model.gson.startup;

public enum RecentlyViewedType {
    RECENTLY_VIEWED_1("recently_viewed_1"),
    RECENTLY_VIEWED_2("recently_viewed_2"),
    RECENTLY_VIEWED_3("recently_viewed_3"),
    RECENTLY_VIEWED_4("recently_viewed_4");

    private String style;

    RecentlyViewedType(String style) {
        this.style = style;
    }

    public String style()
    {
        return this.style;
    }

}
