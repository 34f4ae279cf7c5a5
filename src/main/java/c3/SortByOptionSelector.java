package c3;

/**
 * The sort options page (SortByFragment), to which its list reports the tapped option.
 */
public interface SortByOptionSelector {
}
