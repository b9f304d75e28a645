/*
 * Wraps a single GameSession reference so it can be passed around as one value.
 */
package app.game3;

public final class GameSessionRef {
    public final GameSession session;

    public GameSessionRef(GameSession gameSession) {
        this.session = gameSession;
    }
}
