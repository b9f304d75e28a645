package sources;

/**
 * A data source (SingleFactory kind 8, which nothing builds).
 */
public final class Source {
}
