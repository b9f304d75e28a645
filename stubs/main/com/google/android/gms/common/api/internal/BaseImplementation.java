// Stand-in for Google Play services' BaseImplementation: ApiMethodImpl is an API call run by a
// GoogleApiClient, whose result is set when the call is done.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public final class BaseImplementation {
    private BaseImplementation() {
    }

    public abstract static class ApiMethodImpl extends PendingResult {
        public final GoogleApiClient client;

        public ApiMethodImpl(GoogleApiClient client) {
            this.client = client;
        }

        /** Runs the call; it sets the result when done. */
        public abstract void doExecute(GoogleApiClient client);
    }
}
