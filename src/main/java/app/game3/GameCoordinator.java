/*
 * Keeps the pieces the online side of a game reaches through one object: the payload provider, the
 * end-game handler, the state holder, the session, the event bus and the game flow. The
 * constructor stores them and creates a logger, and the class has no methods.
 */
package app.game3;

import app.game4.ControllerHolder;
import logging.Logger2;
import logging.LoggerFactory;
import com.rensalix.sittuyin.SessionHolder;
import events.EventBus;

public final class GameCoordinator {
    public final Logger2 logger;
    public final PayloadProvider timeSource;
    public final EndGameHandler endGameHandler;
    public final GameStateHolder stateHolder;
    public final GameSession gameSession;
    public final EventBus taskRunner;
    public final GameFlow timeControl;
    /** The same bus, as the online controller reads it. */
    public final EventBus eventBus;

    public GameCoordinator(LoggerFactory loggerFactory, PayloadProvider moveChecker, EndGameHandler endGameHandler, GameStateHolder stateHolder, GameSession gameSession, EventBus taskRunner, ClockUpdater clockUpdater, TurnAdvancer turnAdvancer, ControllerHolder controllerHolder, GameFlow gameFlow, SessionHolder boardSetup) {
        // The logger is tagged with this class.
        this.logger = loggerFactory.getLogger(GameCoordinator.class);
        // The PayloadProvider passed in as the move checker is stored under the name timeSource.
        this.timeSource = moveChecker;
        this.endGameHandler = endGameHandler;
        this.stateHolder = stateHolder;
        this.gameSession = gameSession;
        this.taskRunner = taskRunner;
        this.timeControl = gameFlow;
        this.eventBus = taskRunner;
    }
}
