/*
 * Handles the result of the saved-game picker activity and turns the player's choice into a
 * snapshot load or a new save. Only request code 9009 with RESULT_OK (-1) and a non-null intent is
 * acted on; any other result does nothing. If the intent carries snapshot metadata, the snapshot
 * with that unique name is opened; its success goes to a DispatchHolder and its failure to a
 * CallbackHub. If it asks for a new snapshot and the owner holds game data, a snapshot with a
 * random name is opened for saving through SaveSnapshotCallback, and then the owner's game-data
 * callback is run.
 */
package app.play;

import tasks.SnapshotTask;
import tasks.TaskDefaults;

import android.app.Activity;
import android.content.Intent;

import account.BitUtil;
import app.factory.CallbackHub;
import app.factory.DispatchHolder;
import app.factory.ViewRunnable;
import exec.TaskExecutor;
import games.client.CallbackCall;
import handlers.EventHandler;
import logging.Logger2;
import app.search.SearchStack;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import games.data.GamesApi;

import java.math.BigInteger;
import java.util.Random;

public final class SnapshotResultTask implements Runnable {
    public final GamesManager owner;
    public final int requestCode;
    public final int resultCode;
    public final Intent data;
    public SnapshotResultTask(GamesManager owner, int requestCode, int resultCode, Intent data) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public void run() {
        owner.getClass();
        if (requestCode == 9009) {
            if (resultCode == -1) {
                final Intent data = this.data;
                if (data != null) {
                    final boolean hasExtra = data.hasExtra("com.google.android.gms.games.SNAPSHOT_METADATA");
                    Logger2 logger = owner.logger;
                    SavedGamesHelper savedGamesHelper = owner.savedGamesHelper;
                    // The metadata extra is checked first, so an intent carrying both extras loads
                    // the picked snapshot.
                    if (hasExtra) {
                        logger.debug("Loading snapshot");
                        final SnapshotMetadata metadata = (SnapshotMetadata) data.getParcelableExtra("com.google.android.gms.games.SNAPSHOT_METADATA");
                        EventHandler session = owner.savedGameSession;
                        savedGamesHelper.logger.debug("Loading from snapshot");
                        SearchStack buffer = savedGamesHelper.snapshotBuffer;
                        buffer.getClass();
                        final Activity activity = savedGamesHelper.activity;
                        // The helper's view work is posted to the UI thread before the snapshot
                        // request is made.
                        activity.runOnUiThread(new ViewRunnable(10, buffer, activity));
                        final GoogleApi gamesClient = GamesApi.gamesClient(savedGamesHelper.activity, BitUtil.lastSignedInAccount(savedGamesHelper.activity));
                        final DispatchHolder loadHandler = new DispatchHolder(savedGamesHelper, session, 9, false);
                        try {
                            final String uniqueName = metadata.getUniqueName();

                            // false opens the existing snapshot; the new-snapshot path passes true
                            // instead.
                            final SnapshotTask task = (SnapshotTask) gamesClient.doWrite(TaskApiCall.builder().run(new CallbackCall(uniqueName, false)).setMethodKey(6671).build());
                            final TaskExecutor executor = TaskDefaults.EXECUTOR;
                            task.addSuccessListener(executor, loadHandler);
                            final CallbackHub callbackHub = new CallbackHub(savedGamesHelper, 27);
                            task.addFailureListener(executor, callbackHub);
                        }
                        catch (RuntimeException ex) {
                            ex.getMessage();
                        }
                    }
                    else if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_NEW") && owner.gameData != null) {
                        logger.debug("Save a new snapshot");
                        // The name is a random non-negative number of up to 281 bits written in
                        // base 13, so it has at most 76 digits (281 × log13 2 ≈ 75.9).
                        String snapshotName = new BigInteger(281, new Random()).toString(13);
                        SnapshotContents contents = owner.gameData;
                        final Activity activity = savedGamesHelper.activity;
                        final GoogleApi gamesClient = GamesApi.gamesClient(activity, BitUtil.lastSignedInAccount(activity));
                        final SaveSnapshotCallback saveCallback = new SaveSnapshotCallback(savedGamesHelper, contents, 9, false);
                        Logger2 helperLogger = savedGamesHelper.logger;
                        try {
                            helperLogger.debug("Calling open with " + snapshotName);
                            gamesClient.doWrite(TaskApiCall.builder().run(new CallbackCall(snapshotName, true)).setMethodKey(6671).build()).addListener(saveCallback);
                        }
                        catch (RuntimeException ex2) {
                            ex2.getMessage();
                        }
                        // This runs right after the open request is sent, not after the save
                        // finishes, and it runs even when sending the request failed.
                        final Runnable callback = owner.gameDataCallback;
                        if (callback != null) {
                            owner.executor.execute(callback);
                        }
                    }
                }
            }
        }
    }
}
