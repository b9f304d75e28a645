package account;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import store.ServiceConfig;

/**
 * The last account signed in to Google on this device, or null.
 */
public final class BitUtil {
    private BitUtil() {
    }

    public static GoogleSignInAccount lastSignedInAccount(Context context) {
        return ServiceConfig.getInstance(context).savedAccount();
    }

    /** The same, under the name the leaderboard and saved-game calls use. */
    public static GoogleSignInAccount getSignedInAccount(Context context) {
        return lastSignedInAccount(context);
    }
}
