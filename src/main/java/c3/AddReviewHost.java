package c3;

/**
 * The host of the review form (AddReviewFragment); MainActivity.
 */
public interface AddReviewHost {
}
