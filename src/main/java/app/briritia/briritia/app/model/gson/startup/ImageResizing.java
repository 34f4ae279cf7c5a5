/*
 * Image resizing modes; type() returns text identical to the constant name, e.g. "CENTER_CROP".
 */
package app.briritia.briritia.app.model.gson.startup;

public enum ImageResizing {

    FIT_CENTER("FIT_CENTER"),
    CENTER_CROP("CENTER_CROP");

    private String type;

    ImageResizing(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }
}
