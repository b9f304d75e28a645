/*
 * Keeps one sign-in store per process. getInstance builds or reuses it; save writes the account's
 * id, name, scopes and expiry into the sign-in preferences and keeps the options in memory;
 * savedAccount rebuilds an account from those preferences. Both account methods lock the instance,
 * so a read through it cannot interleave with a save.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * The sign-in storage of the app: the last signed-in account (kept in preferences) and the options
 * it was signed in with (kept while the app runs).
 */
public final class ServiceConfig {
    public static ServiceConfig instance;

    public final SharedPreferences preferences;
    public GoogleSignInOptions options;

    public ServiceConfig(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized ServiceConfig getInstance(Context context) {
        // A new store is made when none exists or when this context's sign-in preferences object
        // is not the one held. The application context is used when there is one.
        if (instance == null || instance.preferences
                != context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)) {
            instance = new ServiceConfig(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The saved account, or null when no one has signed in. */
    public synchronized GoogleSignInAccount savedAccount() {
        String id = preferences.getString("id", null);
        if (id == null) {
            return null;
        }
        ArrayList<Scope> scopes = new ArrayList<>();
        // Scopes are stored as one space-separated string. An empty string splits into one empty
        // piece, which is skipped, so "" gives no scopes and "a b" gives two.
        for (String uri : preferences.getString("scopes", "").split(" ")) {
            if (!uri.isEmpty()) {
                scopes.add(new Scope(uri));
            }
        }
        return new GoogleSignInAccount(id, preferences.getString("name", null), scopes,
                preferences.getLong("expires", 0L));
    }

    public synchronized void save(GoogleSignInAccount account, GoogleSignInOptions signInOptions) {
        StringBuilder scopes = new StringBuilder();
        // Each URI gets a trailing space that is trimmed before storing, so two scopes become "a
        // b".
        for (Scope scope : account.x) {
            scopes.append(scope.getScopeUri()).append(' ');
        }
        preferences.edit().putString("id", account.id).putString("name", account.s)
                .putString("scopes", scopes.toString().trim()).putLong("expires", account.v).commit();
        this.options = signInOptions;
    }
}
