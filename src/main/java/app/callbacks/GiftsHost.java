package app.callbacks;

/**
 * The gifts page, to which the gift list reports the chosen gift.
 */
public interface GiftsHost {
}
