// Stand-in for Play Games' SnapshotMetadataChange: the metadata a commit sets (its description).
package com.google.android.gms.games.snapshot;

/**
 * Only a description; Play Games' change also sets cover image and played time.
 */
public final class SnapshotMetadataChange {
    public final String description;

    public SnapshotMetadataChange(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public static final class Builder {
        public String description;

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange(description);
        }
    }
}
