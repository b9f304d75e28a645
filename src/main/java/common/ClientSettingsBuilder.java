package common;

import android.accounts.Account;

import java.util.HashSet;
import java.util.Set;

/**
 * The settings a client is built with: its account and the scopes it needs.
 */
public final class ClientSettingsBuilder {
    public Account account;
    public Set scopes = new HashSet();
}
