/*
 * Holds the Games API descriptor and its scope, and builds the sign-in options that the games and
 * snapshot clients are made with. The three scope constants are names for the same games_lite
 * scope.
 */
package games.data;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Scope;

import games.client.GamesClient;
import games.client.SnapshotsClient;

import internal.GameType;

import java.util.ArrayList;

/**
 * The Play Games API: its scope, the options of a signed-in account, and its clients.
 */
public final class GamesApi {
    public static final Api API = new Api("Games.API", new ImpliedScopesResolver(0));
    public static final Scope SCOPE_GAMES = GamesScopes.DEFAULT_SCOPE;
    public static final Scope GAMES_SCOPE = SCOPE_GAMES;
    public static final Scope defaultScope = SCOPE_GAMES;

    private GamesApi() {
    }

    /** The client options for the account, the others at their defaults. */
    public static SignInOptions createOptions(GoogleSignInAccount account) {
        // Every option besides the account has a fixed value, so options built for the same
        // account differ only in identity. The scope list starts empty.
        OptionsBuilder builder = new OptionsBuilder();
        builder.enabled = true;
        builder.mode = 17;
        builder.flags = 4368;
        builder.scopes = new ArrayList();
        builder.account = account;
        builder.level = 9;
        builder.visibility = GameType.DEFAULT;
        return builder.build();
    }

    /**
     * Only delegates to createOptions, so both give the same options for an account.
     */
    public static SignInOptions optionsFor(GoogleSignInAccount account) {
        return createOptions(account);
    }

    /**
     * Each call builds new options and a new client; nothing is cached between calls.
     */
    public static GoogleApi gamesClient(Activity activity, GoogleSignInAccount account) {
        return new GamesClient(activity, createOptions(account));
    }

    public static GoogleApi getSnapshotsClient(Activity activity, GoogleSignInAccount account) {
        return new SnapshotsClient(activity, createOptions(account));
    }
}
