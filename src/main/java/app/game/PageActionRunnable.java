/*
 * Runs one of several screen actions, chosen by the code given at construction, and interprets
 * most of them according to the owner's current mode. Most branches cast owner.screenHost to
 * GameScreen, so those codes require the host to be one. Through the host they reach back
 * navigation, surrender, replay confirmation and the switch to the promotion screen. Any code
 * outside 0 to 4 just dispatches a fixed event on the owner's bus.
 */
package app.game;

import app.game.screen.GameScreen;
import app.game.screen.GameServices;
import app.game3.GameCoordinator;
import app.game3.GameSession;
import events.ActionCodeEvent;
import com.rensalix.serializable.side.GameSide;

public final class PageActionRunnable implements Runnable {
    /**
     * Selects the switch branch. It is fixed per instance, so a given runnable always performs the
     * same action.
     */
    public final int      _case;

    public final MainScreen owner;

    public PageActionRunnable(
        MainScreen owner,
        int      _case
    ) {
        this._case = _case;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (_case) {

            case 0: {
                // Mode 1 goes back and mode 2 ends the game; in any other mode, code 0 does
                // nothing.
                if (owner.mode == 1) {
                    ((GameScreen) owner.screenHost).handleBack();
                    return;
                }

                if (owner.mode == 2) {
                    GameServices      scope = ((GameScreen) owner.screenHost).game;
                    GameCoordinator manager = scope.timeControl;

                    GameSession gameSession = manager.gameSession;

                    // While the session's time source is active, the current side surrenders and
                    // then event 13 is sent; otherwise only event 12 is sent.
                    if (gameSession.timeSource.isActive()) {
                        // resigning
                        gameSession.controller.surrender.surrenderForSide((GameSide) gameSession.controller.sideSupplier.get());

                        manager.taskRunner.dispatch(new ActionCodeEvent(13));

                        return;
                    }

                    manager.taskRunner.dispatch(new ActionCodeEvent(12));
                }

                return;
            }

            case 1: {
                if (owner.mode == 1) {
                    // The confirmation posted to the UI thread carries MainAction code 2, so
                    // accepting it runs that action. Code 2 below posts the same prompt with code
                    // 3.
                    String dialogText = owner.widgetFactory.strings.localize("Replay Game?");
                    ((GameScreen) owner.screenHost).postToUiThread(
                        new MainAction(owner, 2),
                        dialogText
                    );
                    return;
                }

                if (owner.mode == 3) {
                    GameServices manager = ((GameScreen) owner.screenHost).game;
                    manager.eventBus.dispatch(new ActionCodeEvent(0));
                    manager.gameController.loadAvatars();
                }

                return;
            }

            case 2: {
                String dialogText = owner.widgetFactory.strings.localize("Replay Game?");

                ((GameScreen) owner.screenHost).postToUiThread(
                    new MainAction(owner, 3),
                    dialogText
                );
                return;
            }

            case 3: {
                GameScreen screenHost   = (GameScreen) owner.screenHost;
                RecordListPage promotionScreen = screenHost.promotionScreen;
                // Texts are refreshed before the screen is shown, so its title and card labels
                // reflect the current coin balance.
                promotionScreen.refreshTexts();
                screenHost.game.eventBus.dispatch(new ActionCodeEvent(14));

                screenHost.showScreen(promotionScreen);
                return;
            }

            case 4: {
                owner.timer.tick();
                return;
            }

            // Any code outside 0 to 4, such as 7, lands here.
            default: {

                ActionCodeEvent code = new ActionCodeEvent(19);

                owner.eventBus.dispatch(code);

                return;
            }
        }
    }
}
