package common;

import android.util.Log;

/**
 * Logs debug lines of one Play services component under its tag.
 */
public final class TagLogger {
    public final String tag;
    public final String prefix;

    public TagLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public void log(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, prefix + message);
        }
    }
}
