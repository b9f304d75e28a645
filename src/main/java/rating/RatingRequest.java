package rating;

/**
 * In-app messages (the rating prompt among them): whether they may be shown.
 */
public final class RatingRequest {
    public boolean allowed;
}
