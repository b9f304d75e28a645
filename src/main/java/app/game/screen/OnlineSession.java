package app.game.screen;

import app.game3.GameCoordinator;

/**
 * The game screen's online session: the coordinator a network game is started through.
 */
public final class OnlineSession {
    public final GameCoordinator coordinator;

    public OnlineSession(GameCoordinator coordinator) {
        this.coordinator = coordinator;
    }
}
