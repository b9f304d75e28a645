// Stand-in for Google Play services' GoogleApiClient: only its connection callbacks are named here.
package com.google.android.gms.common.api;

import android.os.Bundle;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(Object result);
    }
}
