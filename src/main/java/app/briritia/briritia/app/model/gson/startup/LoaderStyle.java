/*
 * Five loader styles, each paired with lowercase text returned by style(), from "loader_1" for
 * LOADER_1 to "loader_5".
 */
package app.briritia.briritia.app.model.gson.startup;

public enum LoaderStyle {

    LOADER_1("loader_1"),
    LOADER_2("loader_2"),
    LOADER_3("loader_3"),
    LOADER_4("loader_4"),
    LOADER_5("loader_5");

    private String style;

    LoaderStyle(String style) {
        this.style = style;
    }

    public String style() {
        return style;
    }
}
