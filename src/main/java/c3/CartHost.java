package c3;

/**
 * The host of the shopping cart (ShoppingCartFragment); MainActivity.
 */
public interface CartHost {
}
