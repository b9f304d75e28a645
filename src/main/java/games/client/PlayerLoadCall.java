/*
 * A remote call with two shared instances selected by operation. PLAYER_OP loads the current
 * player and caches it on the connection, so later calls reuse it. INTENT_OP asks the service for
 * an Intent. Both read their value from a synchronous reply parcel and complete the task with it.
 */
package games.client;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;

import games.data.GameBuffer;
import games.data.GamesStatusCodes;

import scopes.SafeParcelUtils;

import tasks.TaskCompletionSource;

import service.GamesConnection;
import service.GamesService;

public final class PlayerLoadCall implements RemoteCall {
    public static final PlayerLoadCall PLAYER_OP = new PlayerLoadCall(0);
    public static final PlayerLoadCall INTENT_OP = new PlayerLoadCall(1);
    /**
     * 0 selects the player load; any other value takes the Intent path.
     */
    public final int operation;

    public PlayerLoadCall(int i) {
        this.operation = i;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        int i = this.operation;
        GamesConnection gamesConnection = (GamesConnection) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        switch (i) {
            case 0:
                // A connection that is not connected makes accept throw IllegalStateException
                // rather than fail the task.
                if (gamesConnection.isConnected()) {
                    // Locking on the connection and checking the cache inside the lock means
                    // concurrent calls fetch at most once: the first fills cachedPlayer, and later
                    // ones find it already set.
                    synchronized (gamesConnection) {
                        if (gamesConnection.cachedPlayer == null) {
                            GamesService gamesService = (GamesService) gamesConnection.getService();
                            Parcel transactWithReply = gamesService.transactWithReply(5013, gamesService.obtainWriteParcel());
                            DataHolder dataHolder = (DataHolder) SafeParcelUtils.readParcelable(transactWithReply, DataHolder.CREATOR);
                            transactWithReply.recycle();
                            GameBuffer gameBuffer = new GameBuffer(dataHolder);
                            try {
                                // Only the first row is used; an empty buffer leaves cachedPlayer
                                // null, so the task completes with null and the next call queries
                                // again.
                                if (gameBuffer.getCount() > 0) {
                                    gamesConnection.cachedPlayer = new PlayerEntity(gameBuffer.get(0));
                                }
                                gameBuffer.release();
                            } catch (Throwable th) {
                                // The buffer is released on the failure path too, before the error
                                // is rethrown.
                                gameBuffer.release();
                                throw th;
                            }
                        }
                    }
                    // This runs after the lock is released and returns whatever the cache holds at
                    // that point.
                    taskCompletionSource.setResult(gamesConnection.cachedPlayer);
                    return;
                }
                throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            default:
                try {
                    GamesService gamesService2 = (GamesService) gamesConnection.getService();
                    Parcel transactWithReply2 = gamesService2.transactWithReply(9005, gamesService2.obtainWriteParcel());
                    Intent intent = (Intent) SafeParcelUtils.readParcelable(transactWithReply2, Intent.CREATOR);
                    transactWithReply2.recycle();
                    taskCompletionSource.setResult(intent);
                    return;
                } catch (SecurityException unused) {
                    if (taskCompletionSource != null) {
                        String statusCodeString = GamesStatusCodes.getStatusCodeString(4);
                        taskCompletionSource.setException(new ApiException(new Status(4, statusCodeString)));
                    }
                    return;
                }
        }
    }
}
