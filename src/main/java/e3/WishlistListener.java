package e3;

/**
 * The product page that the product image adapter reports to (BaseProductFragment).
 */
public interface WishlistListener {
}
