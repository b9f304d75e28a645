package app.rating;

/**
 * The rating prompt the game menu's factory provides.
 */
public interface RatingPrompt {
}
