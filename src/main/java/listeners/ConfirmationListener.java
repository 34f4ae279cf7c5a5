package listeners;

/**
 * The host of the payment confirmation (PaymentConfirmationFragment); MainActivity.
 */
public interface ConfirmationListener {
}
