package app.ui;

/**
 * Actions available on orders.
 */
public enum OrderAction2 {
    /**
     * Adding or reordering constants changes their ordinals and values() order.
     */
    NONE,
    OPEN_ORDER_DETAILS
}
