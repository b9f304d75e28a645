package store;

import common.TagLogger;

/**
 * The logger of the sign-in calls.
 */
public final class SignInLogs {
    public static final TagLogger LOGGER = new TagLogger("GoogleSignInCommon", "[GoogleSignInCommon] ");

    private SignInLogs() {
    }
}
