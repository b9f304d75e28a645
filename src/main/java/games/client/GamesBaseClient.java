/*
 * Base class for the games API clients. It binds each client to an Activity, the games API and the
 * given sign-in options, using the default settings, and its createClientSettingsBuilder override
 * returns the builder from the parent class as it is.
 */
package games.client;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApi;

import common.ClientSettingsBuilder;

import games.data.GamesApi;
import games.data.SignInOptions;

public abstract class GamesBaseClient extends GoogleApi {
    public GamesBaseClient(Activity activity, SignInOptions apiOptions) {
        super(activity, GamesApi.API, apiOptions, Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final ClientSettingsBuilder createClientSettingsBuilder() {
        ClientSettingsBuilder createClientSettingsBuilder = super.createClientSettingsBuilder();
        // The options are cast only when present, so a client built with null options skips this
        // step.
        if (getApiOptions() != null) {
            SignInOptions apiOptions = (SignInOptions) getApiOptions();
        }
        return createClientSettingsBuilder;
    }
}
