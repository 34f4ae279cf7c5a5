package listener;

/**
 * The host of the order details of the order history (OrderDetailsFragment2); MainActivity.
 */
public interface OrderDetailsListener {
}
