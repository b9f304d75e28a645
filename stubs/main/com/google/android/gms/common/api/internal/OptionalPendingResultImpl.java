// Stand-in for Google Play services' OptionalPendingResultImpl: the pending result of an enqueued
// call, seen through the call.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public final class OptionalPendingResultImpl<R> extends PendingResult {
    public final PendingResult pending;

    public OptionalPendingResultImpl(PendingResult pending) {
        this.pending = pending;
    }

    @Override
    public void addStatusListener(StatusListener listener) {
        pending.addStatusListener(listener);
    }

    @Override
    public Result await() {
        return pending.await();
    }
}
