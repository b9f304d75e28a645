// Stand-in for Google Play services' Api: the builder that makes an API's client, the client, and
// the option kinds an API takes.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import common.Flag;

public final class Api {
    public final String name;
    public final AbstractClientBuilder builder;

    public Api(String name, AbstractClientBuilder builder) {
        this.name = name;
        this.builder = builder;
    }

    public interface Client {
    }

    public interface ApiOptions {
        interface Optional extends ApiOptions {
        }

        interface HasGoogleSignInAccountOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }
    }

    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, Flag clientSettings, Object options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener);

        public int getPriority() {
            return Integer.MAX_VALUE;
        }

        public List getImpliedScopes(Object options) {
            return Collections.emptyList();
        }
    }
}
