package source;

/**
 * What an event stream is built from.
 */
public final class StreamConfig {
}
