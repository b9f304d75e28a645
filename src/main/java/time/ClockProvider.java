package time;

/**
 * The runtime module of the app's object graph: LauncherSetup builds it and AppComponent's
 * IndexedProvider (kind 7) makes its product from it.
 */
public final class ClockProvider {
}
