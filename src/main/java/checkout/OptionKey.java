package checkout;

/**
 * Checkout option keys the app treats specially: the phone number field and the terms check box.
 */
public enum OptionKey {

    PHONE("phone"),
    TERMS("terms");

    private final String value;

    OptionKey(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
