package listener;

/**
 * The order details (OrderDetailsFragment2), to which its order lines report taps.
 */
public interface OrderItemListener {
    /** The image of the order line at this adapter position has loaded (or failed to load). */
    void onPageSelected(int position);
}
