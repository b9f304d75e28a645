/*
 * Receives sign-in results for GamesManager in two roles. As a ResultCallback it starts the
 * returned Intent from the owner's activity, with request code 9004 in mode 1 and 9009 in any
 * other mode. As a SuccessCallback, onComplete stores the signed-in account, then runs and clears
 * the pending operation. It then takes the player name from the account, or queues a name fetch
 * when the account has none. On failure it clears the pending operation.
 */
package app.play;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.tasks.ResultCallback;
import app.tasks.SuccessCallback;
import tasks.Task;

public final class SignInCallback implements SuccessCallback, ResultCallback {
  public final int mode;
  public final GamesManager owner;

  public SignInCallback(GamesManager owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public void onResult(Object result) {
    switch (mode) {
      case 1:
  Intent intentData = (Intent)result;

  Activity parent = owner.activity;
  parent.startActivityForResult(intentData, 9004);
  break;
      default:
  intentData = (Intent)result;

  parent = owner.activity;
  parent.startActivityForResult(intentData, 9009);
  break;
    }
    
  }

  @Override
  public void onComplete(Task task) {
    boolean success = task.isSuccessful();
    GamesManager parent = owner;
    if (success) {
      parent.logger.info("GooglePlayGames silent sign in succesfully");
      parent.signedInAccount = (GoogleSignInAccount) task.getResult();

      // The field is cleared before the operation runs, so an operation stored during that run is
      // not wiped afterwards.
      Runnable callback = parent.pendingOperation;
      parent.pendingOperation = null;
      if (callback != null) {
        callback.run();
      }

      if (parent.signedInAccount != null) {
        parent.logger.info(
          "GooglePlayGames display name: %s", new Object[]{parent.signedInAccount.s});
      }
      if (parent.signedInAccount != null && parent.signedInAccount.s != null) {
        parent.playerName = parent.signedInAccount.s;
      } else if (parent.signedInAccount != null) {
        // The account has no name, so SignInTask in mode 0 is queued under the name fetchUserName.
        GamesManager context = parent;
        Runnable op = new SignInTask(context, 0);
        context.taskDispatcher.runSafely(op, "fetchUserName");
      }
    } else {
      // On failure the pending operation is dropped, so a later sign-in does not run it.
      parent.pendingOperation = null;
      parent.logger.info("GooglePlayGames UI sign in needed");
    }
  }
}
