package logging;

import android.util.Log;

import java.util.Locale;

/**
 * A named logger. Each method takes a format and its arguments (String.format); a message
 * given without arguments is written as it is.
 */
public final class Logger2 {

    /** The logger that Firebase's blocking analytics-event logger writes through. */
    public static final Logger2 instance = new Logger2("FirebaseCrashlytics", new LogSink());

    public final String tag;
    public final LogSink sink;

    public Logger2(String tag, LogSink sink) {
        this.tag = tag;
        this.sink = sink;
    }

    public void log(String format, Object... args) {
        write(Log.INFO, format, args);
    }

    public void info(String format, Object... args) {
        write(Log.INFO, format, args);
    }

    public void debug(String format, Object... args) {
        write(Log.DEBUG, format, args);
    }

    public void warn(String format, Object... args) {
        write(Log.WARN, format, args);
    }

    public void error(String format, Object... args) {
        write(Log.ERROR, format, args);
    }

    private void write(int priority, String format, Object[] args) {
        String message = args == null || args.length == 0 ? format : String.format(Locale.ROOT, format, args);
        sink.write(priority, tag, message);
    }
}
