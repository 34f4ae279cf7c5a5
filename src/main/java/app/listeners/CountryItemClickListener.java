package app.listeners;

/**
 * A country picker whose list (FilterListAdapter) reports the tapped country to it.
 */
public interface CountryItemClickListener {
}
