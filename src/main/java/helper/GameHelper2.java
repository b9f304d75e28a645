package helper;

import app.game2.LifecycleTracker;

/**
 * The game module's lifecycle listener, the one the app is given.
 */
public final class GameHelper2 extends LifecycleTracker {
}
