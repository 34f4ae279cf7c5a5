package app.listeners;

/**
 * The host of the filter groups (FilterTopLevelFragment); FilterActivity.
 */
public interface FilterListener {
}
