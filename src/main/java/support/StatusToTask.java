package support;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import signin.ResultConverter;

import tasks.TaskCompletionSource;

/**
 * Completes a task from a pending result: with the converted result on success, with an
 * ApiException of the status otherwise.
 */
public final class StatusToTask implements PendingResult.StatusListener {
    public final PendingResult result;
    public final TaskCompletionSource completion;
    public final ResultConverter converter;

    public StatusToTask(PendingResult result, TaskCompletionSource completion, ResultConverter converter) {
        this.result = result;
        this.completion = completion;
        this.converter = converter;
    }

    @Override
    public void onComplete(Status status) {
        if (status.isSuccess()) {
            completion.setResult(converter.convert(result.await()));
        } else {
            completion.setException(new ApiException(status));
        }
    }
}
