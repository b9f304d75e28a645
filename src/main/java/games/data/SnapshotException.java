/*
 * API failure that also carries the metadata of the snapshot involved, alongside the status passed
 * to ApiException.
 */
package games.data;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

public final class SnapshotException extends ApiException {
    public final SnapshotMetadata snapshotMetadata;

    public SnapshotException(Status status, SnapshotMetadata snapshotMetadata) {
        super(status);
        this.snapshotMetadata = snapshotMetadata;
    }
}
