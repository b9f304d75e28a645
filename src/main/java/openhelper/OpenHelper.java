/*
 * Carries one database's context, name, callback and no-backup flag as given; the constructor
 * stores them without checks, so nulls pass through.
 */
package openhelper;

import android.content.Context;

import helpers.ResourceEncoder;

/**
 * A database open-helper for one named database.
 */
public final class OpenHelper implements ResourceEncoder {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean useNoBackupDirectory;

    public OpenHelper(Context context, String name, Object callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
