package app.ui;

/**
 * Address types.
 */
public enum AddressType2 {
    /**
     * Adding or reordering constants changes their ordinals and values() order.
     */
    DELIVERY,
    BILLING
}
