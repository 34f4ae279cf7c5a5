/*
 * Two margin variants, each exposing its lowercase key, margin_1 or margin_2, through type().
 */
package app.briritia.briritia.app.model.gson.startup;

public enum MarginType {
    MARGIN_1("margin_1"),
    MARGIN_2("margin_2");

    private String type;

    MarginType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }
}
