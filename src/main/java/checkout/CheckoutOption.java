package checkout;

/**
 * An option of a payment method that the customer fills in or picks.
 */
public final class CheckoutOption extends MethodOption {
}
