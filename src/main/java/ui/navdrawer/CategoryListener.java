package ui.navdrawer;

/**
 * The navigation drawer, to which its lists report taps (DrawerAdapter, DrawerMenuAdapter).
 */
public interface CategoryListener {
}
