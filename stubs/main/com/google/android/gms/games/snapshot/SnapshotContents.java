// Stand-in for Play Games' SnapshotContents: the bytes of a saved game, read and replaced.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public interface SnapshotContents {
    byte[] readFully() throws IOException;

    boolean writeBytes(byte[] content);
}
