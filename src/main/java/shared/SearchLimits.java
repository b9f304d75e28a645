package shared;

/**
 * The limits an initialization was given.
 */
public final class SearchLimits {
}
