package scopes;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel helpers for binder calls: the flags a parcelable argument is written with, a nullable
 * parcelable read, and a bundle written with its presence marker.
 */
public final class SafeParcelUtils {
    public static final int flags = 0;

    private SafeParcelUtils() {
    }

    /** Reads a presence int, then the parcelable when present. */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Writes a presence int, then the bundle when not null. */
    public static void writeBundle(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, flags);
        }
    }
}
