// Stand-in for Play Games' SnapshotMetadataEntity: a saved game's unique name and description, as
// the saved-games screen hands it back in its result.
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

public final class SnapshotMetadataEntity implements SnapshotMetadata, Parcelable {
    public static final Parcelable.Creator<SnapshotMetadataEntity> CREATOR =
            new Parcelable.Creator<SnapshotMetadataEntity>() {
                @Override
                public SnapshotMetadataEntity createFromParcel(Parcel parcel) {
                    return new SnapshotMetadataEntity(parcel.readString(), parcel.readString());
                }

                @Override
                public SnapshotMetadataEntity[] newArray(int size) {
                    return new SnapshotMetadataEntity[size];
                }
            };

    public final String uniqueName;
    public final String description;

    public SnapshotMetadataEntity(String uniqueName, String description) {
        this.uniqueName = uniqueName;
        this.description = description;
    }

    @Override
    public String getUniqueName() {
        return uniqueName;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels just unique name then description; Play Games' entity also carries game, owner,
     * times and cover image.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uniqueName);
        parcel.writeString(description);
    }
}
