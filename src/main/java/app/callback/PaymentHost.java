package app.callback;

/**
 * The payment details step (CheckoutFragment), to which the payment method list reports choices.
 */
public interface PaymentHost {
}
