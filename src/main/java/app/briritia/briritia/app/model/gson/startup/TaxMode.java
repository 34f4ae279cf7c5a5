package app.briritia.briritia.app.model.gson.startup;

/**
 * How prices are shown: incl. or excl. VAT, switchable with either as the start value, or excl. VAT
 * for registered business users.
 */
public enum TaxMode {

    INCL_VAT("incl_vat"),
    EXCL_VAT("excl_vat"),
    TOGGLE_INCL("toggle_incl"),
    TOGGLE_EXCL("toggle_excl"),
    REGISTERED_USERS_EXCL_VAT("registered_users_excl_vat");

    private final String value;

    TaxMode(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static TaxMode from(String text, TaxMode defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (TaxMode item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
