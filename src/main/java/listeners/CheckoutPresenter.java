package listeners;

/**
 * The order overview step (OrderDetailsFragment), to which the delivery method list reports choices.
 */
public interface CheckoutPresenter {
}
