package app.listeners;

/**
 * The filter groups page whose list (FilterListAdapter) reports the tapped filter to it.
 */
public interface FilterItemClickListener {
}
