package service;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.PlayerEntity;

import common.Flag;
import common.GmsClient;

import games.client.CallbackResult;
import games.data.SignInOptions;

/**
 * The Play Games client connection: its context, looper, settings and sign-in options.
 */
public class GamesConnection extends GmsClient implements Api.Client {
    public final Context context;
    public final Looper looper;
    public final Flag clientSettings;
    public final Object options;
    public final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    public final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;

    public GamesConnection(Context context, Looper looper, Flag clientSettings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.clientSettings = clientSettings;
        this.options = options;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /** Where the service shows its popups. */
    public final PopupManager holder = new PopupManager();
    /** The current player, once loaded. */
    public PlayerEntity cachedPlayer;

    /** The games service this client is bound to. */
    @Override
    public Object getService() {
        return GamesService.getInstance(context);
    }

    /** Connected once the client is made for a signed-in account. */
    @Override
    public boolean isConnected() {
        return options instanceof SignInOptions && ((SignInOptions) options).account != null;
    }

    /** The Intent of the saved-games screen. */
    public Intent fetchItems(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        return GamesService.getInstance(context).selectSnapshotIntent(title, allowAddButton, allowDelete, maxSnapshots);
    }

    public static final class PopupManager {
        public final CallbackResult result = new CallbackResult();
    }
}
