// Stand-in for Google sign-in's silent sign-in call, which asks Google's sign-in service for the
// device's account: here sign-in always succeeds for a local player, granted the scopes asked for,
// for an hour; the account is saved in the app's sign-in storage like a real one.
package store;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import signin.SignInOutcome;

public final class SilentSignInCall extends BaseImplementation.ApiMethodImpl {
    public static final String PLAYER_ID = "local_player";
    public static final String PLAYER_NAME = "Local Player";

    public final Context context;
    public final GoogleSignInOptions options;

    public SilentSignInCall(GoogleApiClient client, Context context, GoogleSignInOptions options) {
        super(client);
        this.context = context;
        this.options = options;
    }

    @Override
    public void doExecute(GoogleApiClient client) {
        GoogleSignInAccount account = new GoogleSignInAccount(PLAYER_ID, PLAYER_NAME, options.Y(),
                System.currentTimeMillis() / 1000L + 3600L);
        ServiceConfig.getInstance(context).save(account, options);
        setResult(new SignInOutcome(account, Status.RESULT_SUCCESS));
    }
}
