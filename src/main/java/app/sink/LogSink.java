package app.sink;

/**
 * A log sink a game engine assembly is given.
 */
public interface LogSink {
}
