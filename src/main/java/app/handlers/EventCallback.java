package app.handlers;

import app.ui2.GameInfoPanel;
import com.rensalix.serializable.side.GameSide;

/**
 * Work a listener runs for its owner, by kind. Kind 10: the game info panel loads both avatars
 * again (a player's avatar was changed).
 */
public final class EventCallback implements Runnable {
    public final Object owner;
    public final int kind;

    public EventCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                GameInfoPanel panel = (GameInfoPanel) owner;
                panel.loadAvatar(GameSide.FIRST, panel.firstDifficulty);
                panel.loadAvatar(GameSide.SECOND, panel.secondDifficulty);
                return;
            }
            default:
                return;
        }
    }
}
