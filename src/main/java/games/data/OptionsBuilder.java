/*
 * Mutable, field-by-field builder for SignInOptions; unset fields keep Java defaults (false, 0,
 * null).
 */
package games.data;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import internal.GameType;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class OptionsBuilder {
    public boolean enabled;
    public int mode;
    public int flags;
    public ArrayList scopes;
    public GoogleSignInAccount account;
    public int level;
    public GameType visibility;

    static {
        new AtomicInteger(0);
    }

    /**
     * Copies the current fields into a new SignInOptions, with enabled becoming forceSignIn; the
     * scopes list is shared, not copied.
     */
    public SignInOptions build() {
        return new SignInOptions(
                enabled, mode, flags, scopes, account, level,
                visibility);
    }
}
