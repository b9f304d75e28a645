/*
 * Bundles a worker with its context, work spec and foreground updater, plus a settable future. All
 * are final fields fixed at construction.
 */
package app.work.internal;

import android.content.Context;

import androidx.work.ListenableWorker;

import futures.SettableFuture;

import storage.WorkSpec;

import work.ForegroundUpdater;
import work.Scale;

/**
 * Moves an important worker into the foreground before it runs.
 */
public final class ForegroundRunnable {
    /**
     * The tag is built once, when the class loads, from the prefixed name.
     */
    public static final String TAG = Scale.tagWithPrefix("WorkForegroundRunnable");
    /**
     * Each instance makes its own future before the constructor body runs, so the field is never
     * null.
     */
    public final SettableFuture future = new SettableFuture();
    public final Context context;
    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public final ForegroundUpdater foregroundUpdater;

    public ForegroundRunnable(Context context, WorkSpec workSpec, ListenableWorker worker, ForegroundUpdater foregroundUpdater) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
    }
}
