// Stand-in for Play Games' PlayerEntity: the player a service row describes, by id and display name.
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataBufferRef;

public final class PlayerEntity {
    public final String playerId;
    public final String displayName;

    public PlayerEntity(DataBufferRef row) {
        this.playerId = row.getString("external_player_id");
        this.displayName = row.getString("profile_name");
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
