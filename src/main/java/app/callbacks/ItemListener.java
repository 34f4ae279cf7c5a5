package app.callbacks;

/**
 * The home page, to which the content blocks report taps.
 */
public interface ItemListener {
}
