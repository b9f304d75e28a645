// Stand-in for Play Games' SnapshotEntity: a saved game kept as its metadata and bytes.
package com.google.android.gms.games.snapshot;

public final class SnapshotEntity implements Snapshot {
    public final SnapshotMetadata metadata;
    public final byte[] data;

    public SnapshotEntity(SnapshotMetadata metadata, byte[] data) {
        this.metadata = metadata;
        this.data = data;
    }

    @Override
    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    @Override
    public SnapshotContents getSnapshotContents() {
        return () -> data.clone();
    }
}
