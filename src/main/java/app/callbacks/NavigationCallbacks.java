package app.callbacks;

/**
 * The account page, to which its address list reports taps.
 */
public interface NavigationCallbacks {
}
