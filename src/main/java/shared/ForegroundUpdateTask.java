/*
 * Stores a worker's foreground info in the updater's foregroundIds map under the worker's id, then
 * completes the future with null; a throwable from either step fails the future instead.
 */
package shared;

import android.content.Context;

import java.util.UUID;

import app.work.internal.ForegroundUpdaterImpl;

import futures.SettableFuture;

import work.ForegroundInfo;

/**
 * Moves a worker into the foreground with its notification, then settles the future.
 */
public final class ForegroundUpdateTask implements Runnable {
    public final ForegroundUpdaterImpl updater;
    public final SettableFuture future;
    public final UUID id;
    public final ForegroundInfo info;
    public final Context context;
    public final int kind;

    public ForegroundUpdateTask(ForegroundUpdaterImpl updater, SettableFuture future, UUID id, ForegroundInfo info, Context context, int kind) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.info = info;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            updater.foregroundIds.put(id, info);
            // The future is set only after the put returns, so a successful future means the entry
            // is stored.
            future.set(null);
        } catch (Throwable error) {
            // A failure reaches the waiting caller through the future instead of escaping run.
            future.setException(error);
        }
    }
}
