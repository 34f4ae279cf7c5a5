package app.callbacks;

/**
 * The home page, to which the home list reports header and section taps.
 */
public interface HomepageView {
}
