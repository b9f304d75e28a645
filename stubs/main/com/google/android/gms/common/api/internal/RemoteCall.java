// Stand-in for Google Play services' RemoteCall: the body of an API call, run with the connected
// client and the completion source of its task.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall {
    void accept(Object client, Object completionSource) throws RemoteException;
}
