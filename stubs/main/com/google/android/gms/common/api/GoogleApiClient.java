// Stand-in for Google Play services' GoogleApiClient: its connection callbacks, and enqueue, which
// runs a call at once.
package com.google.android.gms.common.api;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(Object result);
    }

    /** Runs the call with this client and hands it back as its pending result. */
    public BaseImplementation.ApiMethodImpl enqueue(BaseImplementation.ApiMethodImpl call) {
        call.doExecute(this);
        return call;
    }
}
