// Stand-in for Play Games' SnapshotMetadata: a saved game's unique name and description.
package com.google.android.gms.games.snapshot;

public interface SnapshotMetadata {
    String getUniqueName();

    String getDescription();
}
