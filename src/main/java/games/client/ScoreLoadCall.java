package games.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

import tasks.TaskCompletionSource;

import service.GamesConnection;
import service.GamesService;

/**
 * Loads the signed-in player's score on one leaderboard through call 7003. The task gets the
 * score, or null when the player has none there.
 */
public final class ScoreLoadCall implements RemoteCall {
    public final String leaderboardId;

    public ScoreLoadCall(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        GamesConnection gamesConnection = (GamesConnection) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        GamesService gamesService = (GamesService) gamesConnection.getService();
        Parcel parcel = gamesService.obtainWriteParcel();
        parcel.writeString(leaderboardId);
        Parcel reply = gamesService.transactWithReply(7003, parcel);
        Long score = reply.readInt() == 1 ? Long.valueOf(reply.readLong()) : null;
        reply.recycle();
        taskCompletionSource.setResult(score);
    }
}
