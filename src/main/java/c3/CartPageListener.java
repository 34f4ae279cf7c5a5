package c3;

/**
 * The shopping cart (ShoppingCartFragment), to which its cart list reports taps.
 */
public interface CartPageListener {
}
