/*
 * Three view styles, each exposing its lowercase key, view_1, view_2 or view_3, through style().
 */
package app.briritia.briritia.app.model.gson.startup;

public enum ViewStyleType {

    VIEW_1("view_1"),

    VIEW_2("view_2"),

    VIEW_3("view_3");


    private String style;

    ViewStyleType(String style) {
        this.style = style;
    }

    public String style() { return this.style; }

}
