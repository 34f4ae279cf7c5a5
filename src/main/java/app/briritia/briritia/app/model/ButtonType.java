package app.briritia.briritia.app.model;

/**
 * The buttons of a drawer header row: back, close, or both.
 */
public enum ButtonType {
    BACK,
    CLOSE,
    BACK_AND_CLOSE
}
