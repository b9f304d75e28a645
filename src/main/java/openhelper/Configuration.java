package openhelper;

import android.content.Context;

/**
 * What an open-helper is built from: context, database name, callback and whether it may run
 * without a name.
 */
public final class Configuration {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean flag;

    public Configuration(Context context, String name, Object callback, boolean flag) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.flag = flag;
    }
}
