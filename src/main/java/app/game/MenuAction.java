/*
 * A Runnable that carries out a main-menu command chosen by id, reaching the game through the
 * menu's host. Ids 0 and 4 open the leaderboard and the achievements. Ids 1 and 5 post a
 * confirmation whose approval runs id 2 (restore purchases) or id 3 (restore, then buy the
 * entitlement). Id 6 runs the held action, and any other id starts a new game.
 */
package app.game;

import events.ScreenEvent;
import app.game.screen.GameScreen;
import app.game.screen.GameServices;
import app.launcher.PlayerMode;
import screens.ScreenType;

public final class MenuAction implements Runnable {
    public final int id;
    public final MainMenuScreen owner;

    public MenuAction(MainMenuScreen screen, int id) {
        this.id = id;
        this.owner = screen;
    }

    @Override
    public final void run() {
        // Every branch except 2, 3 and 6 casts the host to GameScreen, so those ids need a
        // GameScreen host.
        switch (this.id) {
            case 0: {
                GameScreen gameScreen = (GameScreen) owner.host;
                gameScreen.screenTracker.track("GameServices Leaderboard");
                GameServices session = gameScreen.game;
                ScreenType screen = ScreenType.LEADERBOARD;
                session.dispatcher.dispatch(new ScreenEvent(screen));
                session.gameController.open(screen);
                return;
            }
            case 1: {
                final MainMenuScreen menu = owner;
                try {
                    String text;
                    // The prompt is chosen by language code: Korean for ko, Vietnamese for vi,
                    // English for every other language. It is then passed through translate.
                    switch (menu.locale.getLanguage()) {
                        case "ko": {
                            text = "이전에 구매하신 인앱결제를 복원하시겠습니까?";
                            break;
                        }
                        case "vi": {
                            text = "Bạn có muốn khôi phục lại gói dịch vụ đã mua trước đây không?";
                            break;
                        }
                        default: {
                            text = "Would you like to restore previously bought in-app purchases?";
                            break;
                        }
                    }
                    ((GameScreen) menu.host).postToUiThread(new MenuAction(menu, 2), menu.strings.translate(text));
                } catch (RuntimeException error) {
                    // A failure while posting the prompt is swallowed, so nothing is shown and the
                    // menu stays as it was.
                    error.getMessage();
                }
                return;
            }
            case 2: {
                try {
                    owner.purchases.purchaseRestore();
                } catch (Throwable error) {
                    // Any Throwable from the restore, including Errors, is swallowed.
                    error.getMessage();
                }
                return;
            }
            case 3: {
                final MainMenuScreen menu = owner;
                try {
                    // If purchaseRestore throws, the purchase on the next line is skipped and the
                    // error is swallowed.
                    menu.purchases.purchaseRestore();
                    menu.purchases.purchase(menu.products.entitlementId);
                } catch (Throwable error) {
                    error.getMessage();
                }
                return;
            }
            case 4: {
                GameScreen home = (GameScreen) owner.host;
                home.game.gameController.showAchievements();
                return;
            }
            case 5: {
                MainMenuScreen menu = owner;
                // Returns without prompting once ads are removed, even if the button was built
                // before that happened.
                if (menu.coinState.isAdsRemoved()) return;
                menu.logger.info("Restoring purchase and then purchase %s", new Object[]{
                    menu.products.entitlementId
                });
                try {
                    // The prompt text comes from LocaleUtils for the menu's locale, and approving
                    // it runs id 3.
                    String title = menu.strings.translate(LocaleUtils.restorePrompt(menu.locale));
                    ((GameScreen) menu.host).postToUiThread(new MenuAction(menu, 3), title);
                } catch (RuntimeException error) {
                    error.getMessage();
                }
                return;
            }
            case 6: {
                // A null action makes this id do nothing.
                Runnable action = owner.actionHolder.action;
                if (action != null) action.run();
                return;
            }
            // Reached by id 7 (New Game). One-player mode opens the one-player setup, and any other
            // mode the New Game chooser (one player, two players, board editor).
            default: {
                MainMenuScreen menu = owner;
                if (PlayerMode.ONE_PLAYER == menu.playerMode) {
                    ((GameScreen) menu.host).showSaveLoadMenu(null);
                } else {
                    GameScreen gameScreen = (GameScreen) menu.host;
                    gameScreen.showScreen(gameScreen.newGameMenu);
                }
            }
        }
    }
}
