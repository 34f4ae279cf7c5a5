package listeners;

/**
 * A host contract that FilterActivity declares.
 */
public interface FilterNavigationListener {
}
