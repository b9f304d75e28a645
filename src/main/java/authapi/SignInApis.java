/*
 * Holds the Google sign-in API, built from its name and the sign-in client builder.
 */
package authapi;

import com.google.android.gms.common.api.Api;

import signin.SignInApiClient;

/**
 * The Google sign-in API.
 */
public final class SignInApis {
    public static final Api API = new Api("Auth.GOOGLE_SIGN_IN_API", SignInApiClient.BUILDER);

    private SignInApis() {
    }
}
