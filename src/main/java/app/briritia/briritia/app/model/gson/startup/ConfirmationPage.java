package app.briritia.briritia.app.model.gson.startup;

/**
 * The order confirmation page layout ("confirmationpage_1" ...).
 */
public enum ConfirmationPage {

    CONFIRMATIONPAGE_1("confirmationpage_1"),
    CONFIRMATIONPAGE_2("confirmationpage_2"),
    CONFIRMATIONPAGE_3("confirmationpage_3");

    private final String value;

    ConfirmationPage(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static ConfirmationPage from(String text, ConfirmationPage defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (ConfirmationPage item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
