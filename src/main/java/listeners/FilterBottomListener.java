package listeners;

/**
 * The host of the values of one filter (FilterBottomLevelFragment); FilterActivity.
 */
public interface FilterBottomListener {
}
