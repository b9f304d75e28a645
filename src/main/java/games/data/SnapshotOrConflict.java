package games.data;

import com.google.android.gms.games.snapshot.SnapshotEntity;

import config.ServiceConfig;

/**
 * An object that holds either a snapshot or a conflict for a snapshot.
 */
public final class SnapshotOrConflict {
    public final ServiceConfig conflict;
    public final Object data;

    /**
     * Data is held as Object, so callers of getData must cast it back.
     */
    public SnapshotOrConflict(SnapshotEntity data, ServiceConfig conflict) {
        this.data = data;
        this.conflict = conflict;
    }

    /**
     * The snapshot contained within this object. If there is a conflict, an
     * {@link IllegalStateException} will be thrown.
     */
    public final Object getData() {
        // A non-null conflict wins even when data is also set.
        if (conflict != null) {
            throw new IllegalStateException("getData called when there is a conflict.");
        }
        return data;
    }
}
