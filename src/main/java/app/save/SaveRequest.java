package app.save;

/**
 * A request to save or load the current game: the snapshot to save, what runs once it is saved,
 * and the handler that receives a loaded snapshot. Callers read each part under two names.
 */
public final class SaveRequest {
    /** The SnapshotContents to save. */
    public final Object data;
    public final Object payload;
    /** Runnable run after a save. */
    public final Object callback;
    public final Object onSaved;
    /** EventHandler given the loaded snapshot. */
    public final Object handler;
    public final Object onLoaded;
    /** The same handler, as the local slots read it (an app.cloud.SnapshotLoadListener). */
    public final Object loadListener;
    /** The same snapshot, as the local slots read it. */
    public final Object snapshot;
    public final boolean isLoad;
    public final boolean load;

    public SaveRequest(Object data, Object callback, Object handler, boolean load) {
        this.data = data;
        this.payload = data;
        this.callback = callback;
        this.onSaved = callback;
        this.handler = handler;
        this.onLoaded = handler;
        this.loadListener = handler;
        this.snapshot = data;
        this.isLoad = load;
        this.load = load;
    }
}
