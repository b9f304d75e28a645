/*
 * Takes part in the two-step flow that moves a worker into the foreground, with both steps sharing
 * the future passed in. Mode 0 starts the worker's request for ForegroundInfo and binds that
 * request to the shared future. Any other mode is meant to run once that future has completed: it
 * reads the info, marks the worker as running in the foreground, and schedules an update task. The
 * owner's result future then follows the update task's future. Any failure along the way,
 * including missing info, is passed to the owner's future as an exception instead of being thrown.
 */
package app.work.internal;

import android.content.Context;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

import futures.SettableFuture;

import java.util.UUID;

import modules.AppModule;

import shared.ForegroundUpdateTask;

import storage.WorkSpec;

import work.ForegroundInfo;
import work.ForegroundUpdater;
import work.Scale;

public final class ForegroundTask implements Runnable {
    public final int mode;
    public final ForegroundRunnable owner;
    public final SettableFuture future;

    public ForegroundTask(ForegroundRunnable owner, SettableFuture future, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final ListenableFuture foregroundInfoAsync = this.owner.worker.getForegroundInfoAsync();
                final SettableFuture future = this.future;
                // Once bound, the shared future completes whenever the worker's own future does,
                // which lets the second step read it.
                future.setFuture(foregroundInfoAsync);
                return;
            }
            default: {
                final ForegroundRunnable runnable = this.owner;
                ForegroundInfo info;
                Scale logger;
                String tag;
                WorkSpec workSpec;
                Throwable error;
                try {
                    // get may throw if the worker's request failed; that error goes to the owner's
                    // future.
                    info = (ForegroundInfo) this.future.get();
                    // A worker that is marked important must supply ForegroundInfo, so a null is
                    // treated as an error.
                    if (info == null) {
                        throw new IllegalStateException("Worker was marked important (" + runnable.workSpec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                    logger = Scale.get();
                    tag = ForegroundRunnable.TAG;
                    workSpec = runnable.workSpec;
                } catch (Throwable e) {
                    error = e;
                    runnable.future.setException(error);
                    return;
                }
                final ListenableWorker worker = runnable.worker;
                try {
                    logger.debug(tag, "Updating notification for " + workSpec.workerClassName);
                    // The worker is flagged as running in the foreground before the notification
                    // update is scheduled.
                    worker.setRunInForeground(true);
                    final SettableFuture result = runnable.future;
                    final ForegroundUpdater updater = runnable.foregroundUpdater;
                    final Context context = runnable.context;
                    final UUID id = worker.getId();
                    final ForegroundUpdaterImpl updaterImpl = (ForegroundUpdaterImpl) updater;
                    updaterImpl.getClass();
                    final SettableFuture pending = new SettableFuture();
                    // The update runs on the updater's task executor and completes the pending
                    // future when it finishes.
                    final ForegroundUpdateTask task = new ForegroundUpdateTask(updaterImpl, pending, id, info, context, 1);
                    ((AppModule) updaterImpl.taskExecutor).execute(task);
                    // The owner's future now completes with the update result.
                    result.setFuture(pending);
                    return;
                } catch (Throwable e) {
                    error = e;
                }
                // Only reached when an exception is caught in the update block.
                runnable.future.setException(error);
                return;
            }
        }
    }
}
