package scopes;

import com.google.android.gms.common.api.Scope;

/**
 * The scope saved games need (the app's hidden Drive folder).
 */
public final class SavedGameScopes {
    public static final Scope SCOPE = new Scope("https://www.googleapis.com/auth/drive.appdata");

    private SavedGameScopes() {
    }
}
