package app.cloud;

import app.play.SnapshotContents;
import handlers.EventHandler;

/**
 * Receives a saved game that was loaded (from a local slot or the cloud).
 */
public interface SnapshotLoadListener extends EventHandler {
    default void onLoaded(SnapshotContents contents) {
        handle(contents);
    }
}
