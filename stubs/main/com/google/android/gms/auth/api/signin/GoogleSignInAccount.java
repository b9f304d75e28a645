// Stand-in for Google Play services' GoogleSignInAccount: a signed-in account by id and name.
package com.google.android.gms.auth.api.signin;

import java.util.Objects;

public final class GoogleSignInAccount {
    public final String id;
    public final String displayName;

    public GoogleSignInAccount(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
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
