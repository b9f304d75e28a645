// Stand-in for Google Play services' PendingResults: a pending result that is already complete.
package com.google.android.gms.common.api;

public final class PendingResults {
    private PendingResults() {
    }

    public static PendingResult immediatePendingResult(Result result, GoogleApiClient client) {
        PendingResult pending = new PendingResult() {
        };
        pending.setResult(result);
        return pending;
    }
}
