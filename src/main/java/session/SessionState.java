package session;

/**
 * A session state ServiceFactory kind 4 makes anew for each caller; no caller reads anything from it.
 */
public final class SessionState {
}
