package model;

/**
 * The state of the payment of a purchase order, as the payment status call reports it.
 */
public enum PaymentStatus {

    AWAITING("awaiting"),
    PAID("paid"),
    CANCELLED("cancelled");

    private final String value;

    PaymentStatus(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case; null for null, blank or unknown text.
     */
    public static PaymentStatus from(String text) {
        if (text != null) {
            for (PaymentStatus status : values()) {
                if (text.trim().equalsIgnoreCase(status.value)) {
                    return status;
                }
            }
        }
        return null;
    }
}
