package c3;

/**
 * The host of the order overview step (OrderDetailsFragment); MainActivity.
 */
public interface ActivityCallback {
}
