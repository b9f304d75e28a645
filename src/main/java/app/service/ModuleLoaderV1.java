/*
 * Sends module-loading requests as binder calls. Each method writes its arguments into the Parcel
 * from c0 in a fixed order: application handle, id string, version int, then a second handle. It
 * passes that Parcel with a transaction code to b0 and reads an ObjectReference from the returned
 * Parcel through KeyFormatter.fromBinder.
 */
package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.F_2;

import ipc.ParcelWriter;
import remote.KeyFormatter;
import wrapper.ObjectHandle;
import wrapper.ObjectReference;

public final class ModuleLoaderV1 extends F_2 {

    public ObjectReference loadModuleWithContext(ObjectHandle application, String id, int version, ObjectHandle context) throws RemoteException {
        Parcel parcel = c0();
        ParcelWriter.writeInterface(parcel, application);
        parcel.writeString(id);
        parcel.writeInt(version);
        ParcelWriter.writeInterface(parcel, context);

        // Code 2 and the argument order above form this call's layout, so the receiving side must
        // read them in the same order.
        parcel = b0(2, parcel);
        return KeyFormatter.fromBinder(parcel);
    }

    public ObjectReference loadModuleWithFallback(ObjectHandle application, String id, int version, ObjectHandle fallbackApplication)
            throws RemoteException {
        Parcel parcel = c0();
        ParcelWriter.writeInterface(parcel, application);
        parcel.writeString(id);
        parcel.writeInt(version);
        ParcelWriter.writeInterface(parcel, fallbackApplication);
        // Same layout as loadModuleWithContext, but sent with code 3.
        parcel = b0(3, parcel);
        return KeyFormatter.fromBinder(parcel);
    }

    public ModuleLoaderV1(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
