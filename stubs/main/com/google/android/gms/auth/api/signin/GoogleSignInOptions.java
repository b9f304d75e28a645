// Stand-in for Google Play services' GoogleSignInOptions, under the shrunk names the app reads:
// z the default options, b the requested scopes, c the account, d/s/t the ID token, server auth
// code and forced refresh flags, u the server client id, v the hosted domain, w the extensions,
// x the log session id; A, B and C the openid, games-lite and games scopes; a0 and Y helpers.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GoogleSignInOptions {
    public static final Scope A = new Scope("openid");
    public static final Scope B = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope C = new Scope("https://www.googleapis.com/auth/games");
    public static final Scope PROFILE = new Scope("profile");
    public static final GoogleSignInOptions z = new GoogleSignInOptions(3, list(PROFILE), null, false,
            false, false, null, null, new HashMap<Integer, Object>(), null);

    public final int version;
    public final ArrayList<Scope> b;
    public final Account c;
    public final boolean d;
    public final boolean s;
    public final boolean t;
    public final String u;
    public final String v;
    public final ArrayList<Object> w;
    public final String x;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, Object> extensions, String logSessionId) {
        this.version = version;
        this.b = scopes;
        this.c = account;
        this.d = idTokenRequested;
        this.s = serverAuthCodeRequested;
        this.t = forceCodeForRefreshToken;
        this.u = serverClientId;
        this.v = hostedDomain;
        this.w = new ArrayList<>(extensions.values());
        this.x = logSessionId;
    }

    /** The extensions list as the map the constructor takes. */
    public static Map<Integer, Object> a0(ArrayList<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        for (int i = 0; i < extensions.size(); i++) {
            map.put(i, extensions.get(i));
        }
        return map;
    }

    /** The requested scopes. */
    public ArrayList<Scope> Y() {
        return new ArrayList<>(b);
    }

    private static ArrayList<Scope> list(Scope scope) {
        ArrayList<Scope> scopes = new ArrayList<>();
        scopes.add(scope);
        return scopes;
    }
}
