// Stand-in for Google Play services' binder proxy base (obfuscated F_2): writes the interface
// token into a new parcel, transacts a call and rethrows the remote exception it reads back.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class F_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public F_2(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new parcel holding the interface token. */
    public final Parcel c0() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Transacts the call with the given code and returns the reply, its exception read. */
    public final Parcel b0(int callCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(callCode, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
