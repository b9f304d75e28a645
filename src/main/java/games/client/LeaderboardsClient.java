/*
 * A leaderboards client that adds nothing to GamesBaseClient; it only passes on the Activity and
 * sign-in options.
 */
package games.client;

import android.app.Activity;

import games.data.SignInOptions;

public final class LeaderboardsClient extends GamesBaseClient {
    public LeaderboardsClient(Activity activity, SignInOptions signInOptions) {
        super(activity, signInOptions);
    }
}
