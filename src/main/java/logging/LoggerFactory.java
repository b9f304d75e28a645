package logging;

import platform.Platform;

/**
 * Makes the app's loggers: one per class, tagged with the class's simple name, all writing
 * to one sink.
 */
public final class LoggerFactory {

    public final Platform platform;
    public final LogSink sink;

    public LoggerFactory(Platform platform, LogSink sink) {
        this.platform = platform;
        this.sink = sink;
    }

    public Logger2 getLogger(Class<?> type) {
        return new Logger2(type.getSimpleName(), sink);
    }
}
