package app.briritia.briritia.app.model.gson.startup;

/**
 * Where the payment page opens: in the app's web view, the browser or a custom tab; INVOICE_CONFIRM
 * shows the confirmation at once for payment by invoice.
 */
public enum PaymentFlow {

    WEBVIEW("webview"),
    BROWSER("browser"),
    CUSTOM_TAB("custom_tab"),
    INVOICE_CONFIRM("invoice_confirm");

    private final String value;

    PaymentFlow(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives defaultValue.
     */
    public static PaymentFlow from(String text, PaymentFlow defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (PaymentFlow item : values()) {
            if (text.trim().equalsIgnoreCase(item.value)) {
                return item;
            }
        }
        return defaultValue;
    }
}
