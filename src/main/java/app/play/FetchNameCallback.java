/*
 * Handles a Games task result for GamesManager by a mode fixed at construction. Mode 0 reads the
 * result as a player entity and stores its display name in the owner. Any other mode starts the
 * result as an Intent from the owner's activity.
 */
package app.play;

import android.content.Intent;

import app.tasks.ResultCallback;
import com.google.android.gms.games.PlayerEntity;

/**
 * Stores the fetched player name (mode 0) or starts the returned intent (other modes).
 */
public final class FetchNameCallback implements ResultCallback {
  public final int mode;
  public final GamesManager owner;

  public FetchNameCallback(GamesManager owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onResult(Object result) {
    switch (mode) {
      case 0:
  GamesManager parent2 = owner;
  String name = ((PlayerEntity)result).getDisplayName();
  parent2.logger.info("GooglePlayGames player display name fetched %s", name);

  // A null display name keeps the previous playerName, which starts as "P1".
  if (name != null) {
    parent2.playerName = name;
  }
  break;
      default:
  Intent intent = (Intent)result;
    
    GamesManager parent = owner;
  parent.activity.startActivityForResult(intent, 9004);
  break;
    }
    
  }
}
