package service;

import android.os.Binder;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.TaskCompletionSource;

/**
 * The callback binder a one-way games call hands the service; the service answers through it, and
 * the task completes with the answer (kind 1: a snapshot opened, or its failure status).
 */
public final class ResultCallbackStub extends Binder {
    public final int kind;
    public final TaskCompletionSource source;

    public ResultCallbackStub(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    public void onResult(Status status, Object result) {
        if (status.isSuccess()) {
            source.trySetResult(result);
        } else {
            source.trySetException(new ApiException(status));
        }
    }
}
