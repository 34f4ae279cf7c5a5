package listener;

/**
 * A region picker whose list (FilterListAdapter) reports the tapped region to it.
 */
public interface ProductListView {
}
