package review;

/**
 * What a review request gives back, to launch the review dialog with.
 */
public interface ReviewToken {
}
