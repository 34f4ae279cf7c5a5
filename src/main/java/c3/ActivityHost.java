package c3;

/**
 * The host of the payment details step (CheckoutFragment); MainActivity.
 */
public interface ActivityHost {
}
