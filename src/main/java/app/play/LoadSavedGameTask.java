/*
 * Opens the saved-game picker once the player is signed in. Mode 0 does the work: it builds a
 * games client for the last signed-in account and sends a read titled for loading or saving. Any
 * other mode re-queues a mode 0 copy through runWhenSignedIn, so the picker never opens before
 * sign-in.
 */
package app.play;

import account.BitUtil;
import app.save.SaveRequest;
import games.client.ItemQueryCall;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

import games.data.GamesApi;

public final class LoadSavedGameTask implements Runnable {
    public final int mode;
    public final GamesManager owner;
    public final SaveRequest request;
    public LoadSavedGameTask(GamesManager owner, SaveRequest request, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        switch (mode) {
            default:
                GamesManager gm = owner;
                // The copy shares this request, so the request's load or save flag still holds
                // when the deferred run happens.
                gm.runWhenSignedIn(new LoadSavedGameTask(gm, request, 0));
                break;
            case 0:
                gm = owner;
                final Activity activity = gm.activity;
                GoogleApi clientApi = GamesApi.gamesClient(gm.activity, BitUtil.lastSignedInAccount(activity));
                final boolean isLoad = this.request.isLoad;
                String title;
                if (isLoad) {
                    title = "Load Game";
                } else {
                    title = "Save Game";
                }
                // The flag passed is the inverse of isLoad, so it is true only for a save; the
                // result goes to a SignInCallback in mode 2.
                clientApi.doRead(TaskApiCall.builder().run(new ItemQueryCall(title, !isLoad))
                        .setMethodKey(6669).build())
                        .addListener(new SignInCallback(gm, 2));
                break;
        }
    }
}
