package helpers;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Reads a Parcelable out of a Bundle.
 */
public final class CellIndexer {
    public static Parcelable getParcelable(String key, Bundle bundle) {
        return bundle.getParcelable(key);
    }
}
