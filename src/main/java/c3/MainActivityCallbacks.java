package c3;

/**
 * The host of the wishlist and recently purchased tabs (WishlistTabsFragment); MainActivity.
 */
public interface MainActivityCallbacks {
}
