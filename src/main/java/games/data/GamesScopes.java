/*
 * Defines the two OAuth scopes for games; GamesApi uses DEFAULT_SCOPE, and ALTERNATE_SCOPE is the
 * broader games scope.
 */
package games.data;

import com.google.android.gms.common.api.Scope;

/**
 * The scopes the games API implies.
 */
public final class GamesScopes {
    public static final Scope DEFAULT_SCOPE = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope ALTERNATE_SCOPE = new Scope("https://www.googleapis.com/auth/games");

    private GamesScopes() {
    }
}
