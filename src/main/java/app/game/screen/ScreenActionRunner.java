/*
 * Maps an integer action code to one step of the game screen, so dialog buttons and executors can
 * carry screen actions as plain Runnables; code 0 or an unknown code does nothing. Code 1 readies
 * a game: it starts the shared tick once, starts a game from the stored settings, restores the
 * autosave unless it is a network game, then may switch to the day's challenge and show help.
 * Codes 3, 4 and 5 form the exit path, where 3 builds a dialog whose buttons are new runners with
 * codes 4 and 5. Code 6 runs code 8, the autosave, on the background executor.
 */
package app.game.screen;

import app.dialog.DialogSpec;
import app.factory.DispatchRunnable;
import app.game3.GameManager;
import app.game3.GameSession;
import app.json.JsonCodec;
import platform.Platform;
import app.prefs.ClockSource;
import app.save.SaveStore;
import app.settings.SoundSettings;
import skin.Skin2;
import app.timer.ScheduledTask;
import app.timer.TickScheduler;
import app.timer.Ticker;
import app.ui.DialogButton;

import events.TypeCodeEvent;

import com.badlogic.gdx.Gdx;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;

import java.util.concurrent.TimeUnit;

/**
 * Runs one of the game screen's actions, chosen by an action code.
 */
public final class ScreenActionRunner implements Runnable {
    public final int action;
    public final GameScreen screen;
    public ScreenActionRunner(GameScreen gameScreen, int action) {
        this.action = action;
        screen = gameScreen;
    }

    @Override
    public final void run() {
        GameScreen screen = this.screen;
        switch (action) {
            case 1:
                GameServices services = screen.game;
                GameSession tileStore = services.tileStore;
                Ticker timer = tileStore.controller;
                // Start the once-per-second tick only the first time.
                if (!timer.started) {
                    // Set before scheduling, so a repeated code 1 never schedules a second tick.
                    timer.started = true;
                    TickScheduler scheduler = tileStore.scheduler;
                    // The first tick runs at once (delay 0), then one every 1000 ms on the
                    // scheduler's executor.
                    scheduler.executor.scheduleAtFixedRate(
                            new ScheduledTask(scheduler, new DispatchRunnable(timer, 18), 1),
                            0L, 1000L, TimeUnit.MILLISECONDS);
                }
                // Unpauses the ticker whether or not it was just started.
                timer.paused = false;
                GameManager manager = services.gameManager;
                // Settings reach the rules before startGame, which gets the same settings and
                // their mutable time profile.
                manager.boardRules.applySettings(services.gameSettings);

                manager.startGame(services.gameSettings,
                        services.gameSettings.getMutableTimeProfile(),
                        null,
                        null);
                // When startGame leaves the session without a game, inputEnabled is left as it
                // was.
                if (services.gameSession.game != null) {
                    screen.inputEnabled = true;
                }

                SaveStore saveStore = manager.saveStore;
                Object saved = null;
                try {
                    // A RuntimeException while reading or decoding is logged and leaves saved
                    // null, which leads to resumeOrStartGame.
                    saved = ((JsonCodec) saveStore.codec).decode(saveStore.storage.read("autosave"));
                } catch (RuntimeException e) {
                    saveStore.logger.log("Error when loading object: %s", new Object[] {e});
                }
                TwoPlayerBoardGameState state = (TwoPlayerBoardGameState) saved;
                // Network games are never restored from the autosave.
                boolean loaded = state != null
                        && state.getGameSettings().getType() != GameSettingsType.NETWORK
                        && manager.restoreState(state);

                // A null state, a network game or a restoreState that returns false all take the
                // else branch.
                if (loaded) {
                    screen.reloadBoard();
                } else {
                    screen.resumeOrStartGame();
                }
                // The reminder's notification opens the app on /notifopen/currentchallenge: the
                // day's challenge starts in place of the restored game.
                android.net.Uri link = services.activityContext.activity.getIntent().getData();
                if (link != null && "/notifopen/currentchallenge".equals(link.getPath())) {
                    screen.startNewGame(services.settingsProvider.current().withCustomSettings("currentchallenge"));
                }

                Selection tutorialState= services.tutorialState;
                // The flag is set before showHelp, so help opens on start at most once for the
                // stored preferences.
                if (tutorialState.locked) {
                    ClockSource preferences = services.tutorialPrefs;
                    if (!preferences.isFlagSet("tutorial_shown")) {
                        preferences.setFlag("tutorial_shown");
                        screen.showHelp();
                    }
                }
                break;
            case 3:
                GameServices app = screen.game;
                // Only the instant build asks first: No runs code 4, which exits, and Yes runs
                // code 5, which shows the review prompt.
                if (app.distributionChannel == Platform.GOOGLE_INSTANT) {
                    Skin2 strings = app.strings;
                    DialogSpec dialog = new DialogSpec(strings.get("Install / Preregister?"));
                    DialogButton cancelButton = new DialogButton(new ScreenActionRunner(screen, 4), strings.get("No, exit"));
                    dialog.addButton(cancelButton);
                    DialogButton successButton = new DialogButton(new ScreenActionRunner(screen, 5), strings.get("Yes"));
                    dialog.addButton(successButton);
                    screen.showDialog(dialog);
                } else {
                    app.adManager.exit();
                }
                break;
            case 4:
                app = screen.game;
                app.adManager.exit();
                break;
            case 5:
                app = screen.game;
                app.reviewPrompt.show();
                break;
            case 2:
                screen.game.eventBus.dispatch(new events.ActionCodeEvent(11));
                break;
            case 0:
            default:
                break;
            case 6:
                // A new runner with code 8, so the autosave runs on the background executor rather
                // than the calling thread.
                screen.game.backgroundExecutor.execute(new ScreenActionRunner(screen, 8));
                break;
            case 7:
                // The screen is switched before the event is dispatched.
                screen.switchToMainMenu();
                screen.game.eventBus.dispatch(new TypeCodeEvent(9));
                break;
            case 8:
                screen.autoSaveGame();
                break;
            case 9:
                screen.refreshMenu();
                break;
            case 10:
                // Starts false, so any failure to read VIBRATION means no vibration.
                boolean vibrate = false;
                try {
                    SoundSettings soundSettings = screen.game.soundSettings;
                    try {
                        // A preference that can't be read counts as off; the outer catch also
                        // swallows any failure from vibrate itself.
                        vibrate = soundSettings.preferences.getBoolean("VIBRATION");
                    } catch (RuntimeException e) {
                    }
                    if (vibrate) {
                        // A 200 ms vibration.
                        Gdx.input.vibrate(200);
                    }
                } catch (RuntimeException e) {
                }
        }
    }


}
