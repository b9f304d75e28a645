/*
 * A one-way remote call that sends a stored string and a timestamp to the games service. The
 * second constructor stores a non-null Listener instead and leaves the timestamp at 0; accept
 * casts the key to String, so only the first form works as a call.
 */
package games.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.common.base.Preconditions;
import common.GmsClient;

import listeners.Listener;

import scopes.SafeParcelUtils;

import tasks.TaskCompletionSource;

import service.GamesConnection;
import service.GamesService;

public final class RemoteStringCall implements RemoteCall {
    public final Object stringKey;
    public long timestamp;

    public RemoteStringCall(long j, Object obj) {
        this.stringKey = obj;
        this.timestamp = j;
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        String str = (String) this.stringKey;
        long j = this.timestamp;
        GmsClient gamesConnection = (GamesConnection) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        gamesConnection.getClass();
        try {
            GamesService gamesService = (GamesService) gamesConnection.getService();
            // The payload is a null binder with no callback, the string, the long and a null
            // string; nothing completes the task, and a SecurityException is dropped.
            Parcel parcel = gamesService.obtainWriteParcel();
            int flags = SafeParcelUtils.flags;
            parcel.writeStrongBinder(null);
            parcel.writeString(str);
            parcel.writeLong(j);
            parcel.writeString(null);
            gamesService.transactOneway(7002, parcel);
        } catch (SecurityException unused) {
        }
    }

    public RemoteStringCall(Listener listener) {
        // A null listener is rejected at construction.
        Preconditions.checkNotNull(listener);
        this.stringKey = listener;
    }
}
