/*
 * Carries a Bundle and an IBinder across a Parcel as a safe-parcelable object with two tagged
 * fields. It is built from a CallbackResult by taking its bundle form and binder, or directly from
 * both values, which is how BundleParcelableCreator rebuilds it after reading.
 */
package games.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.CellIndexer;

import internal.SafeParcelableBase;

public final class BundleParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new BundleParcelableCreator();
    public final Bundle extras;
    public final IBinder binder;

    public BundleParcelable(CallbackResult callbackResult) {
        this.extras = callbackResult.toBundle();
        this.binder = callbackResult.binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is closed by endHeader once both fields are written, so readers know where
        // the object ends; field ids 1 and 2 must match the cases in BundleParcelableCreator.
        int beginHeader = CellIndexer.beginHeader(20293, parcel);
        CellIndexer.writeBundle(parcel, 1, this.extras);
        CellIndexer.writeBinder(parcel, 2, this.binder);
        CellIndexer.endHeader(beginHeader, parcel);
    }

    public BundleParcelable(Bundle bundle, IBinder iBinder) {
        this.extras = bundle;
        this.binder = iBinder;
    }
}
