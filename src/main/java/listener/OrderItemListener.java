package listener;

/**
 * The order details (OrderDetailsFragment2), to which its order lines report taps.
 */
public interface OrderItemListener {
}
