/*
 * Runnable bound to a MainScreen whose behaviour is picked by actionId when it runs; MainScreen
 * registers ids 0 and 1 as event listeners. Id 2 dispatches a ReplayGameTriggeredEvent and asks
 * the host GameScreen to resume or start a game. Other ids above 2 dispatch the same event and,
 * unless the host's main menu hides its board, start a game from the settings restored by session
 * recovery.
 */
package app.game;

import app.game.screen.GameScreen;
import boardgame.BoardGame;
import events.ReplayGameTriggeredEvent;

public final class MainAction implements Runnable {
    public final int actionId;
    public final MainScreen target;

    public MainAction(MainScreen screen, int id) {
        this.actionId = id;
        this.target = screen;
    }

    /**
     * The BoardGame is not kept; this constructor always builds action 1.
     */
    public MainAction(MainScreen screen, BoardGame boardGame) {
        this.actionId = 1;
        this.target = screen;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 1: {
                boolean hideBoard = target.hideBoard;
                break;
            }
            case 2: {
                MainScreen screen = target;
                screen.eventBus.dispatch(new ReplayGameTriggeredEvent());
                ((GameScreen) screen.screenHost).resumeOrStartGame();
                break;
            }
            default: {
                MainScreen screen = target;
                screen.eventBus.dispatch(new ReplayGameTriggeredEvent());
                GameScreen gameScreen = (GameScreen) screen.screenHost;
                if (!gameScreen.mainMenu.hideBoard) {
                    gameScreen.startGameWithSettings(gameScreen.game.sessionRecovery.restore(), null, null, true);
                }
                break;
            }
            case 0:
                target.getClass();
                break;
        }
    }
}
