package sources;

/**
 * What a NodeHolder of type 14 holds in its primary field. Nothing in the app calls a member of
 * it.
 */
public interface Source {
}
