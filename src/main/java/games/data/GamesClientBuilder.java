/*
 * Creates the games service connection for a client, supplying default sign-in options when none
 * are given, and reports a fixed priority. Subclasses supply the remaining builder behavior, such
 * as implied scopes.
 */
package games.data;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import common.Flag;

import internal.GameType;
import service.GamesConnection;

import java.util.ArrayList;

public abstract class GamesClientBuilder extends Api.AbstractClientBuilder {

    @Override public final Api.Client buildClient(Context context, Looper looper, Flag clientSettings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options must be a SignInOptions or null; any other type throws ClassCastException here.
        SignInOptions typedOptions = (SignInOptions) options;
        // Without options, defaults are built: sign-in forced, an empty scope list, no account and
        // the default game type.
        if (typedOptions == null) {
            OptionsBuilder builder = new OptionsBuilder();
            builder.enabled = true;
            builder.mode = 17;
            builder.flags = 4368;
            builder.scopes = new ArrayList();
            builder.account = null;
            builder.level = 9;
            builder.visibility = GameType.DEFAULT;
            typedOptions = builder.build();
        }

        return new GamesConnection(
                context, looper, clientSettings, typedOptions,
                connectionCallbacks, connectionFailedListener);
    }

    /**
     * Constant priority reported to the client framework.
     */
    @Override public final int getPriority() {
        return 1;
    }
}
