package common;

import android.accounts.Account;

import java.util.Set;

/**
 * A client's settings: its account and the scopes it asks for.
 */
public final class Flag {
    public final Account account;
    public final Set requiredScopes;

    public Flag(Account account, Set requiredScopes) {
        this.account = account;
        this.requiredScopes = requiredScopes;
    }
}
