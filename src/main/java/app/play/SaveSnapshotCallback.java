/*
 * Handles the result of opening a saved game for writing. It pulls the snapshot out of that
 * result, logs the snapshot's unique name, and hands the snapshot and the stored contents to
 * SavedGamesHelper.writeSnapshot. onResult reads neither kind nor retried.
 */
package app.play;

import app.tasks.ResultCallback;

import com.google.android.gms.games.snapshot.Snapshot;

import games.data.SnapshotOrConflict;

/**
 * Writes a game into the saved game that was opened for it (kind 9), then commits it.
 */
public final class SaveSnapshotCallback implements ResultCallback {
    public final SavedGamesHelper helper;
    public final SnapshotContents contents;
    public final int kind;
    public final boolean retried;

    public SaveSnapshotCallback(SavedGamesHelper helper, SnapshotContents contents, int kind, boolean retried) {
        this.helper = helper;
        this.contents = contents;
        this.kind = kind;
        this.retried = retried;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a SnapshotOrConflict whose data is a Snapshot, or one of these casts
        // throws.
        Snapshot snapshot = (Snapshot) ((SnapshotOrConflict) result).getData();
        helper.logger.debug("Writing snapshot %s", snapshot.getMetadata().getUniqueName());
        SavedGamesHelper.writeSnapshot(helper, snapshot, contents);
    }
}
