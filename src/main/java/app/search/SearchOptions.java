package app.search;

/**
 * The search options an engine assembly is given.
 */
public interface SearchOptions {
}
