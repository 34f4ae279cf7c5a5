package e3;

/**
 * A host contract that MainActivity declares.
 */
public interface ScreenHost {
}
