package game;

import app.game3.Region;

/**
 * What the game module provides for a turn advancer's board view (SittuyinProvider case 19); the
 * advancer only checks that it is there.
 */
public final class GameDependencies implements Region {
}
