package d3;

/**
 * The host of the home page (HomeFragment); MainActivity.
 */
public interface MainActivityRef {
}
