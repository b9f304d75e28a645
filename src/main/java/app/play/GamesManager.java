package app.play;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;

import java.util.concurrent.Executor;

import app.factory.DispatchRunnable;
import app.factory.ViewRunnable;
import handlers.EventHandler;
import leaderboard.LeaderboardCategory;
import app.leaderboard.LeaderboardRegistry;
import app.leaderboard.LeaderboardState;
import logging.Logger2;
import logging.LoggerFactory;
import app.ops.SafeRunner;
import app.ui.MiscProvider;
import events.ConditionalListener;
import events.EventBus;
import events.ScoreSubmittedEvent;
import app.save.SaveRequest;

/**
 * Google Play Games backed {@link GameService}: sign-in, leaderboards, achievements and saved
 * games. Operations that need an account run once the user is signed in.
 */
public final class GamesManager implements GameService {
  /** The name of the current player. */
  public String playerName = "P1";

  public final Logger2 logger;

  /** The activity that is capable of starting UI. */
  public final Activity activity;

  public final Executor executor;

  /** Leaderboard states by category. */
  public final LeaderboardRegistry leaderboards;

  /** Manages the saved games. */
  public final SavedGamesHelper savedGamesHelper;

  /**
   * This event bus receives a ScoreSubmittedEvent on every submitScore call.
   */
  public final EventBus gamesClient;

  /** Runs the named operations. */
  public final SafeRunner taskDispatcher;

  /** Operation to run once the user is signed in. */
  public Runnable pendingOperation;

  /** The account currently signed into Google Play Services. */
  public GoogleSignInAccount signedInAccount;

  /**
   * handleSavedGame sets this field and the next two together from one storage result.
   */
  public SnapshotContents gameData;

  public Runnable gameDataCallback;

  public EventHandler savedGameSession;

  @SuppressWarnings("WeakerAccess")
  public GamesManager(
    LoggerFactory loggerBuilder,
    Activity activity,
    LeaderboardKeys leaderboardKeys,
    Executor executor,
    SavedGamesHelper savedGamesHelper,
    EventBus eventBus,
    EventBus gamesClient,
    SafeRunner taskDispatcher,
    LeaderboardRegistry leaderboards) {
    this.logger = loggerBuilder.getLogger(GamesManager.class);
    this.activity = activity;
    this.executor = executor;
    this.leaderboards = leaderboards;
    this.savedGamesHelper = savedGamesHelper;
    this.gamesClient = gamesClient;
    this.taskDispatcher = taskDispatcher;

    // Without leaderboard keys, no preference is read and no listener is registered.
    if (leaderboardKeys != null) {

      final boolean shouldAutoSignIn =
        activity.getSharedPreferences("GooglePlayServices", Context.MODE_PRIVATE)
          .getBoolean("shouldAutoSignIn", false);

      // Even with auto sign-in set, this only logs when the network is down. No sign-in is started
      // from here in either case.
      if (shouldAutoSignIn) {
        ConnectivityManager manager =
          (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
          logger.debug(
            "Not setup Google Play Services when launching game because network is down");

        }

      }

      // The listener goes on eventBus, not gamesClient. The null check fails construction early,
      // since the action holds the registry.
      MiscProvider condition = new MiscProvider(12);
      Objects.requireNonNull(leaderboards);
      DispatchRunnable action = new DispatchRunnable(leaderboards, 22);
      eventBus.addListener(new ConditionalListener(0, condition, action));
    }
  }

  /**
   * Fixed answer, always false.
   */
  @Override
  public boolean isSupported() {
    return false;
  }

  /**
   * The multiplayer entry points below do nothing.
   */
  @Override
  public void showPlayOnlineScreen() {

  }

  @Override
  public void requestQuickMatch() {

  }

  @Override
  public void startQuickMatch() {

  }

  @Override
  public void showInvitations() {

  }

  @Override
  public boolean isSignedIn() {
    // Always true, whatever signedInAccount holds. Work that needs an account goes through
    // runWhenSignedIn.
    return true;
  }

  @Override
  public String getPlayerId() {
    // Returns the display name rather than a player id, and "P1" until a name is known.
    return playerName;
  }

  @Override
  public void showLeaderboard(LeaderboardCategory leaderboard) {
    // Mode 0 routes through runWhenSignedIn before the UI is shown.
    Runnable op = new ShowLeaderboardTask(this, leaderboard, 0);

    taskDispatcher.runSafely(op, "showLeaderboard");
  }

  /** The achievements screen, which onStart shows. */
  @Override
  public void showAchievements() {
    onStart();
  }

  @Override
  public void onStart() {
    taskDispatcher.runSafely(new SignInTask(this, 3), "showAchievement");
  }

  /**
   * Unlocks the given achievement.
   *
   * @param message
   *            The achievement id.
   */
  @Override
  public void onMessageReceived(final String message) {
    Runnable op = new ViewRunnable(13, this, message);
    taskDispatcher.runSafely(op, "unlockAchievement");
  }

  /**
   * Submits new high score to a particular leaderboard.
   *
   * @param category
   *            The score board category.
   * @param score
   *            The new high score number.
   */
  @Override
  public void submitScore(LeaderboardCategory category, final long score) {
    // Dispatched before the local update, so listeners get the event even if the state update
    // below fails.
    gamesClient.dispatch(new ScoreSubmittedEvent(category, score));
    logger.debug("Submit new high score %d category %s", new Object[] {score, category});

    // A missing or failing leaderboard state is swallowed, so this method never throws from the
    // update.
    try {
      LeaderboardState leaderboard = (LeaderboardState) this.leaderboards.states.get(category);
      leaderboard.updateScore(score);

    } catch (RuntimeException e) {
      e.getMessage();
    }
  }

  /** Gets the high score of a particular ScoreBoard, or 0 if it is unavailable. */
  @Override
  public long getHighScore(LeaderboardCategory category) {
    try {
      LeaderboardState leaderboard = (LeaderboardState) leaderboards.states.get(category);

      // A state without info counts as unavailable and yields 0.
      Objects.requireNonNull(leaderboard.info);
      // The higher of the two wins, e.g. local 120 and remote 95 give 120.
      return Math.max(leaderboard.localHighScore, leaderboard.remoteHighScore);

    } catch (RuntimeException e) {
      return 0;
    }
  }

  /**
   * Stores the given game data and runs the saved games operation.
   */
  @Override
  public void handleSavedGame(SaveRequest storageResult) { 
    // All three fields are replaced on every call. gameData and its content must be non-null,
    // since the log line reads its length.
    gameData = (SnapshotContents) storageResult.data;
    gameDataCallback = (Runnable) storageResult.callback;
    savedGameSession = (EventHandler) storageResult.handler;

    logger.debug("Game Data set with number of bytes = " + gameData.content.length);
    Runnable savedGamesTask = new LoadSavedGameTask(this, storageResult, 1);
    taskDispatcher.runSafely(savedGamesTask, "showSavedGames");
  }

  /**
   * Executes the given runnable once the user is signed in to Google Play Services. If the user is
   * already signed in then the runnable will execute immediately otherwise it will be executed once
   * the user signed in.
   *
   * @param operation
   *            The operation to execute.
   */
  public void runWhenSignedIn(Runnable operation) {
    // Only one pending operation is held, so a second call before sign-in completes replaces the
    // first.
    if (signedInAccount != null) {
      logger.info("User is already signed in. Performing operation.");
      operation.run();
    } else {
      logger.info(
        "User is not yet signed in. Performing signing in and then the operation.");
      pendingOperation = operation;
      logger.info("Signing in to Google Play Games Services");
      taskDispatcher.runSafely(new SignInTask(this, 1), "signIn");
    }
  }
}
