// Stand-in for Play Games' SnapshotEntity: a saved game kept as its metadata and bytes; its contents
// can be rewritten before a commit.
package com.google.android.gms.games.snapshot;

public final class SnapshotEntity implements Snapshot {
    public final SnapshotMetadata metadata;
    public byte[] data;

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
        return new SnapshotContents() {
            @Override
            public byte[] readFully() {
                return data.clone();
            }

            @Override
            public boolean writeBytes(byte[] content) {
                data = content.clone();
                return true;
            }
        };
    }
}
