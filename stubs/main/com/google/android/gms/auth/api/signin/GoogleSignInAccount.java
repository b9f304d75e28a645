// Stand-in for Google Play services' GoogleSignInAccount: a signed-in account by id and name, with
// (under their shrunk names) its display name s, granted scopes x and expiry time v in seconds.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GoogleSignInAccount {
    public final String id;
    public final String displayName;
    public final String s;
    public final List<Scope> x;
    public final long v;

    public GoogleSignInAccount(String id, String displayName) {
        this(id, displayName, new ArrayList<Scope>(), 0L);
    }

    public GoogleSignInAccount(String id, String displayName, List<Scope> grantedScopes, long expirationTimeSecs) {
        this.id = id;
        this.displayName = displayName;
        this.s = displayName;
        this.x = grantedScopes;
        this.v = expirationTimeSecs;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GoogleSignInAccount && Objects.equals(id, ((GoogleSignInAccount) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
