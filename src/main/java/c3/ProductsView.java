package c3;

/**
 * The host of the product lists (ProductListFragment); MainActivity.
 */
public interface ProductsView {
}
