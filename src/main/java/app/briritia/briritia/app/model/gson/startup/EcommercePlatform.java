/*
 * Commerce platforms, each with lowercase text returned by value() that equals its constant name
 * in lower case.
 */
package app.briritia.briritia.app.model.gson.startup;

public enum EcommercePlatform {

    SHOPIFY("shopify"),
    LIGHTSPEED("lightspeed");

    private String value;

    EcommercePlatform(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
