package c3;

/**
 * The order history (OrdersHistoryFragment), to which its order list reports taps.
 */
public interface OrdersHistoryCallbacks {
}
