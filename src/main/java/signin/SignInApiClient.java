package signin;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;

import common.Flag;

/**
 * The Google sign-in client: its options, its API client for enqueued calls, and the converter
 * from a sign-in result to its account.
 */
public final class SignInApiClient extends GoogleApi {
    public static final Api.AbstractClientBuilder BUILDER = new Api.AbstractClientBuilder() {
        @Override
        public Api.Client buildClient(Context context, Looper looper, Flag clientSettings,
                Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            return new Api.Client() {
            };
        }
    };

    public static final ResultConverter CONVERTER = new ResultConverter() {
        @Override
        public Object convert(Result result) {
            return ((SignInOutcome) result).account;
        }
    };

    public final ApiExceptionMapper exceptionMapper;

    public SignInApiClient(Activity activity, Api api, GoogleSignInOptions options, ApiExceptionMapper mapper) {
        super(activity, api, options, null);
        this.exceptionMapper = mapper;
    }

    public GoogleApiClient asGoogleApiClient() {
        return new GoogleApiClient() {
        };
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }

    /** How this client signs in: 3 when only a saved sign-in may be used (no Play services). */
    public int mode() {
        return 2;
    }
}
