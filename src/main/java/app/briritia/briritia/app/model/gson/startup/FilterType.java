/*
 * Three filter styles, each tied to a lowercase key such as filter_2 that style() returns.
 */
package app.briritia.briritia.app.model.gson.startup;

public enum FilterType {

    FILTER_1("filter_1"),

    FILTER_2("filter_2"),

    FILTER_3("filter_3");

    private String style;

    FilterType(String style) {
        this.style = style;
    }

    public String style() {
        return style;
    }
}
