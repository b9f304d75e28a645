package work;

import android.util.Log;

/**
 * Background work's logger: tags get a common prefix and are cut to Android's 23 characters.
 */
public final class Scale {
    private static final Scale INSTANCE = new Scale();

    public static String tagWithPrefix(String tag) {
        String full = "WM-" + tag;
        return full.length() >= 23 ? full.substring(0, 23) : full;
    }

    public static Scale get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void debug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }
}
