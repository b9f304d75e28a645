package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * The result of a sign-in: the account, null on failure, and the status.
 */
public final class SignInOutcome implements Result {
    public final GoogleSignInAccount account;
    public final Status status;

    public SignInOutcome(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
