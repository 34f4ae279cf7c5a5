package callbacks;

/**
 * The search page, to which the list of recent searches and hints reports taps.
 */
public interface SearchListener {
}
