package c3;

/**
 * The host of the sort options (SortByFragment); SortByActivity.
 */
public interface SortByHost {
}
