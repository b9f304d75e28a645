package rating;

/**
 * Whether in-app messages may be shown (the launcher sets it from the launch count; the rating prompt is shown apart).
 */
public final class RatingRequest {
    public boolean allowed;
}
