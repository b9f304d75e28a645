package app.cursor;

/**
 * The adapter a SuggestionFilter filters for.
 */
public interface FilterClient {
}
