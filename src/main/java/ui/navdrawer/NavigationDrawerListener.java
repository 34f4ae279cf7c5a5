package ui.navdrawer;

/**
 * The host of the navigation drawer; MainActivity.
 */
public interface NavigationDrawerListener {
}
