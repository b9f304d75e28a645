/*
 * A games client that adds nothing to GamesBaseClient; it only passes on the Activity and sign-in
 * options.
 */
package games.client;

import android.app.Activity;

import games.data.SignInOptions;

public final class GamesClient extends GamesBaseClient {
    public GamesClient(Activity activity, SignInOptions signInOptions) {
        super(activity, signInOptions);
    }
}
