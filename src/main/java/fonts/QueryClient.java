package fonts;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a font provider, and is closed after.
 */
public interface QueryClient {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
