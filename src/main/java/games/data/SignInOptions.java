/*
 * Immutable set of sign-in options handed to the games connection, built by OptionsBuilder or by
 * the defaults in GamesClientBuilder. Equality and hashing cover forceSignIn, mode, flags, scopes,
 * account and level, leaving visibility out.
 */
package games.data;

import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;

import com.google.common.base.Objects;

import internal.GameType;

import java.util.ArrayList;

/**
 * Class to encapsulate all auth options for building a client.
 */
public final class SignInOptions implements Api.ApiOptions.Optional, Api.ApiOptions.HasGoogleSignInAccountOptions {
    public final boolean forceSignIn;
    public final int mode;
    public final int flags;
    /**
     * Must be non-null, since equals and hashCode call into it directly.
     */
    public final ArrayList scopes;
    /**
     * May be null; equals and hashCode treat null as a distinct value.
     */
    public final GoogleSignInAccount account;
    public final int level;
    public final GameType visibility;

    public SignInOptions(
            boolean forceSignIn, int mode, int flags, ArrayList scopes,
            GoogleSignInAccount account, int level, GameType visibility) {
        this.forceSignIn = forceSignIn;
        this.mode = mode;
        this.flags = flags;
        this.scopes = scopes;
        this.account = account;
        this.level = level;
        this.visibility = visibility;
    }

    @Override public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        SignInOptions that = (SignInOptions) obj;
        // The comparisons of null with null are always true, so visibility never affects equality.
        return forceSignIn == that.forceSignIn && mode == that.mode && flags == that.flags
                && scopes.equals(that.scopes) && (account == null ? that.account == null :
                account.equals(that.account))
                && TextUtils.equals(null, null) && level == that.level
                && Objects.equal(null, null);
    }

    /**
     * Returns the stored account, which is null in the default options.
     */
    @Override public GoogleSignInAccount getGoogleSignInAccount() {
        return account;
    }

    @Override public int hashCode() {
        // Mixes the fields with powers of 31 (961 is 31 squared, 29791 is 31 cubed, 923521 is 31
        // to the fourth); int overflow wraps silently.
        int i = ((((forceSignIn ? 1 : 0) + 16337) * 31 + mode) * 961 + flags) * 961;
        i = (scopes.hashCode() + i) * 923521;
        return ((i + (account == null ? 0 : account.hashCode())) * 29791 + level) * 31;
    }
}
