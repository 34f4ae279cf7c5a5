package app.callbacks;

/**
 * The host of the customer reviews page (CustomerReviewsFragment); MainActivity.
 */
public interface ActivityHost2 {
}
