package app.callbacks;

/**
 * The host of the gifts page (GiftsFragment); MainActivity.
 */
public interface GiftsListener {
}
