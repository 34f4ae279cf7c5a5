package app.checkout;

/**
 * A page with a top bar (ToolbarController): the bar's buttons call these.
 */
public interface NavigationListener {

    /** The back button. */
    void onBackClick();

    /** The cart button. */
    void onCartClick();

    /** The search button. */
    void onSearchClick();

    /** The wishlist button. */
    void onFavoritesClick();

    /** The menu button: opens the navigation drawer. */
    void onHomeClick();

    /** The page's own extra action, if it has one. */
    void onOptionsItemSelected2();
}
