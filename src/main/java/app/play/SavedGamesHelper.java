/*
 * Holds what saved-game code needs: an executor, a logger, the activity, a fresh SearchStack and
 * an ActivityContext. writeSnapshot commits data through the Games snapshots API. It copies the
 * bytes into the snapshot and builds a metadata change that carries only the description. It then
 * submits a write call built from the snapshot and that change, and attaches a ConfigHolder to the
 * returned task.
 */
package app.play;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.internal.measurement.J1_2;

import java.util.concurrent.Executor;

import app.factory.ActivityContext;
import logging.Logger2;
import logging.LoggerFactory;
import app.search.SearchStack;
import tasks.Task;
import account.BitUtil;
import app.work.internal.ConfigHolder;
import games.data.GamesApi;

public final class SavedGamesHelper {
  public final Executor executor;

  public final Logger2 logger;
  public final Activity activity;

  public final SearchStack snapshotBuffer;
  public final ActivityContext handler;


  public SavedGamesHelper(Executor executor, LoggerFactory logBuilder, Activity activity, ActivityContext snapshotExecutor) {
    this.executor = executor;
    this.logger = logBuilder.getLogger(SavedGamesHelper.class);
    this.activity = activity;
    this.snapshotBuffer = new SearchStack();
    this.handler = snapshotExecutor;
  }

  /** Writes the data into the snapshot and commits it with the data's description. */
  public static void writeSnapshot(
    SavedGamesHelper context, final Snapshot snapshot, final SnapshotContents data) {
    // The bytes go into the snapshot before the write call is built around it, so the commit
    // carries the new contents.
    snapshot.getSnapshotContents().writeBytes(data.content);

    SnapshotMetadataChange param;
    SnapshotMetadataChange.Builder manager = new SnapshotMetadataChange.Builder();
    manager.setDescription(data.description);

    Activity adapter = context.activity;

    // The client is bound to whichever account is signed into the activity when this runs.
    GoogleApi api = GamesApi.getSnapshotsClient(adapter, BitUtil.getSignedInAccount(adapter));

    ConfigHolder listener = new ConfigHolder(context, 23);

    param = manager.build();

    TaskApiCall op = TaskApiCall.builder()
      .run(new J1_2(2, snapshot, param))
      .setMethodKey(6672)
      .build();

    // doWrite hands back a task rather than a result, so the outcome reaches the ConfigHolder
    // built above with this context and mode 23.
    Task image = api.doWrite(op);

    image.addResultCallback(listener);
  }

}
