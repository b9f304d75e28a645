/*
 * Opens the leaderboard screen for one LeaderboardCategory in two steps chosen by mode. Mode 0,
 * queued by GamesManager.showLeaderboard, hands a mode-1 copy of itself to runWhenSignedIn, so the
 * screen is requested at once or after sign-in completes. Any other mode builds a Games client for
 * the signed-in account and looks up the category's leaderboard id in the registry. It reads the
 * leaderboard intent and passes the result to FetchNameCallback in mode 1, which starts it from
 * the activity.
 */
package app.play;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.common.base.Preconditions;
import leaderboard.LeaderboardCategory;
import app.leaderboard.LeaderboardState;
import logging.Logger2;
import tasks.Task;
import account.BitUtil;
import games.client.GamesClient;
import games.client.IntentCall;
import games.data.GamesApi;

/**
 * Task to show the leaderboard UI. Mode 0 signs in first, any other mode shows it directly.
 */
public final class ShowLeaderboardTask implements Runnable {
  public final int mode;
  public final GamesManager owner;
  public final LeaderboardCategory leaderboardId;

  public ShowLeaderboardTask(GamesManager owner, LeaderboardCategory leaderboardId, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.leaderboardId = leaderboardId;
  }

  @Override
  public final void run() {

    switch (mode) {
      case 0:
  LeaderboardCategory leaderboard = leaderboardId;
  GamesManager self = owner;

  // A new task is created because mode is final; the copy with mode 1 takes the direct path when
  // runWhenSignedIn runs it.
  self.runWhenSignedIn(new ShowLeaderboardTask(self, leaderboard, 1));
  break;
      default:
  leaderboard = leaderboardId;
  GamesManager context = owner;
  Logger2 limiter = context.logger;
  limiter.info("Showing leaderboard");
  Activity adapter = context.activity;
  GoogleSignInAccount account = BitUtil.getSignedInAccount(adapter);
  Scope scope = GamesApi.SCOPE_GAMES;
  // Throws NullPointerException if no account is signed in, so the mode-0 path should normally run
  // first.
  Preconditions.checkNotNull(account, "GoogleSignInAccount must not be null");
  GoogleApi client =
    new GamesClient(adapter, GamesApi.createOptions(account));

  String category = ((LeaderboardState) context.leaderboards.states.get(leaderboard)).info.leaderboardId;
  IntentCall intentCall = new IntentCall();
  intentCall.accountName = category;
  intentCall.limit = -1;
  intentCall.offset = -1;
  TaskApiCall call = TaskApiCall.builder()
    .run(intentCall)
    .setMethodKey(6631)
    .build();
  Task pending = client.doRead(call);

  // FetchNameCallback in a nonzero mode treats the result as an Intent and starts it with request
  // code 9004.
  pending.addResultCallback(new FetchNameCallback(context, 1));
  break;
    }
    
  }
}
