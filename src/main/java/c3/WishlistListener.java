package c3;

/**
 * A host contract that MainActivity declares.
 */
public interface WishlistListener {
}
