package app.callbacks;

/**
 * The category page (CategoriesFragment), to which its category list reports taps.
 */
public interface CategoriesCallbacks {
}
