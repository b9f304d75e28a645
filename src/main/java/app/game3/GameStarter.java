/*
 * Prepares the game screen when a game starts. The constructor adds a conditional listener to the
 * event bus. start() drives the ClockUpdater's view through a fixed sequence and needs a game
 * already stored in the state holder.
 */
package app.game3;

import app.factory.CallbackHub;
import app.factory.DispatchRunnable;
import app.loader.LoaderB;
import app.ui.MiscProvider;
import app.ui2.GameView;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.GameSettingsType;
import events.ConditionalListener;
import events.EventBus;

public final class GameStarter {
    public final ClockUpdater session;

    public GameStarter(ClockUpdater clockUpdater, EventBus eventBus) {
        this.session = clockUpdater;
        MiscProvider miscProvider = new MiscProvider(11);
        DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 21);
        // The listener pairs a MiscProvider with a DispatchRunnable bound to this starter; the
        // numeric arguments are passed through as given.
        eventBus.addListener(new ConditionalListener(0, miscProvider, dispatchRunnable));
    }

    public final void start() {
        ClockUpdater clockUpdater = this.session;
        ((GameView) clockUpdater.clockView.get()).onGameEnd();
        clockUpdater.updateClocks();
        CallbackHub callbackHub = new CallbackHub(clockUpdater, 26);
        LoaderB loaderB = clockUpdater.clockView;
        // A CallbackHub bound to the clock updater is added to the view loader on every start.
        loaderB.add(callbackHub);
        ActiveGame game = clockUpdater.stateHolder.getGame();
        GameSettingsType type = game.settings.getType();
        GameView gameView = (GameView) loaderB.get();
        if (type == GameSettingsType.ONE_PLAYER) {
            AIDifficulty difficulty = game.settings.getDifficulty();
            clockUpdater.difficultyRenderer.getDescription(difficulty);
        }
        gameView.getClass();
        // updateSideTime advances the game flow, so it runs once here, after the view has been set
        // up.
        clockUpdater.updateSideTime();
        ((GameView) loaderB.get()).refresh();
    }
}
