/*
 * Sends module queries as binder calls. Each method writes the application handle and id, then the
 * call's own extra values, into the Parcel from c0. It sends that Parcel with a transaction code
 * through b0 and turns the returned Parcel into an ObjectReference with KeyFormatter.fromBinder.
 * The codes here are 2, 8, 4 and 7, so the same code number can stand for a different call than in
 * ModuleLoaderV1.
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

public final class ModuleLoaderV2 extends F_2 {

    public ObjectReference queryModule(ObjectHandle application, String id, int version) throws RemoteException {
        Parcel parcel = c0();
        ParcelWriter.writeInterface(parcel, application);
        parcel.writeString(id);
        parcel.writeInt(version);

        // Code 2 carries handle, id and version only, with no second handle.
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

        // Same argument layout as ModuleLoaderV1.loadModuleWithFallback, but sent with code 8
        // instead of 3.
        parcel = b0(8, parcel);
        return KeyFormatter.fromBinder(parcel);
    }

    public ObjectReference queryModuleVersion(ObjectHandle application, String id, int version) throws RemoteException {
        Parcel parcel = c0();
        ParcelWriter.writeInterface(parcel, application);
        parcel.writeString(id);
        parcel.writeInt(version);

        // The arguments match queryModule exactly, so only code 4 tells the two calls apart.
        parcel = b0(4, parcel);
        return KeyFormatter.fromBinder(parcel);
    }

    public ObjectReference queryModuleFresh(ObjectHandle application, String id, boolean fresh, long timestamp) throws RemoteException {
        Parcel parcel = c0();
        ParcelWriter.writeInterface(parcel, application);
        parcel.writeString(id);
        // The flag is sent as an int, 1 for true and 0 for false, and is followed by the timestamp
        // as a long.
        parcel.writeInt(fresh ? 1 : 0);
        parcel.writeLong(timestamp);

        parcel = b0(7, parcel);
        return KeyFormatter.fromBinder(parcel);
    }

    public ModuleLoaderV2(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

}
