package internal;

import android.os.Parcelable;

/**
 * Base of the safe-parcelable value classes: they describe no special contents.
 */
public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
