/*
 * Loyalty modes with lowercase text from value(): DEFAULT gives "default", and the other constant
 * drops its underscore.
 */
package app.briritia.briritia.app.model.gson.startup;

public enum LoyaltyType {

    DEFAULT("default"),
    LIGHTSPEED_LOYALTY("lightspeedloyalty");

    private String value;

    LoyaltyType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
