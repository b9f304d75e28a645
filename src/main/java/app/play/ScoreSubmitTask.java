/*
 * Submits one score to one leaderboard for a GameNotifier's signed-in account, wrapped as a
 * Runnable so it can be queued and run later. run reads the account from the owner's activity and
 * builds a Games client with options for that account. It then issues a write call carrying the
 * score and the leaderboard id.
 */
package app.play;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.common.base.Preconditions;
import account.BitUtil;
import games.client.GamesClient;
import games.client.RemoteStringCall;
import games.data.GamesApi;
import games.data.SignInOptions;
import play.GameNotifier;

public final class ScoreSubmitTask implements Runnable {
  public final GameNotifier owner;
  public final String leaderboardId;
  public final long score;

  public ScoreSubmitTask(GameNotifier owner, String leaderboardId, long score) {
    this.owner = owner;
    this.leaderboardId = leaderboardId;
    this.score = score;
  }

  @Override
  public final void run() {
    Activity parent = (Activity) owner.activity;
    GoogleSignInAccount account = BitUtil.getSignedInAccount(parent);
    Scope scope = GamesApi.SCOPE_GAMES;
    // With no signed-in account this throws NullPointerException, before any client is created or
    // call is sent.
    Preconditions.checkNotNull(account, "GoogleSignInAccount must not be null");
    SignInOptions opt = GamesApi.createOptions(account);
    GoogleApi games = new GamesClient(parent, opt);
    TaskApiCall call = TaskApiCall.builder()
      .run(new RemoteStringCall(score, leaderboardId))
      .setMethodKey(6637)
      .build();

    games.doWrite(call);
  }
}
