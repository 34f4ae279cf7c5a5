package c3;

/**
 * The host of the search page (SearchFragment); MainActivity.
 */
public interface SearchNavigator {
}
