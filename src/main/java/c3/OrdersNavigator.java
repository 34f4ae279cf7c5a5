package c3;

/**
 * The host of the order history (OrdersHistoryFragment); MainActivity.
 */
public interface OrdersNavigator {
}
