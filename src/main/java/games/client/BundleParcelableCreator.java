/*
 * Rebuilds a BundleParcelable from a Parcel written by its writeToParcel. It reads the object's
 * header to find where it ends, then loops over tagged fields up to that point: id 1 is read as
 * the Bundle, id 2 as the binder, and any other id is skipped, so unknown fields do not stop the
 * read.
 */
package games.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelreader.MathUtil;

public final class BundleParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = MathUtil.readHeader(parcel);
        // A field that is absent from the parcel leaves its value null in the built object.
        Bundle bundle = null;
        IBinder iBinder = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the tag as the field id, while the full
            // tag is still passed to the read and skip helpers.
            switch ((char) readInt) {
                case 1:
                    bundle = MathUtil.readBundle(readInt, parcel);
                    break;
                case 2:
                    iBinder = MathUtil.readBinder(readInt, parcel);
                    break;
                default:
                    MathUtil.skipField(readInt, parcel);
                    break;
            }
        }
        // Runs once after the loop, comparing the parcel position against the end taken from the
        // header.
        MathUtil.checkEnd(readHeader, parcel);
        return new BundleParcelable(bundle, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BundleParcelable[i];
    }
}
