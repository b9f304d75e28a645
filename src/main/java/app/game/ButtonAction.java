/*
 * Runnable bound to one NewGameMenu entry. actionCode 0 opens the save/load menu. Any other code
 * opens the two-player mode screen, first filling its boxes from the stored settings when those
 * are two-player settings. Both paths cast menu.strings to GameScreen and pass menu.emptyName on
 * as the title.
 */
package app.game;

import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import app.game.screen.GameScreen;

public final class ButtonAction implements Runnable{
    public final int actionCode;
    public final NewGameMenu menu;

    public ButtonAction(NewGameMenu menu, int actionCode) {
        this.actionCode = actionCode;
        this.menu = menu;
    }

    @Override
    public final void run() {
        switch(actionCode){
            case 0:
                NewGameMenu menuA = menu;
                String titleA = menuA.emptyName;
                // The cast throws ClassCastException if the menu's host is not a GameScreen.
                GameScreen manager = (GameScreen) menuA.strings;
                manager.showSaveLoadMenu(titleA);
                break;
            default:
                NewGameMenu menuB = menu;
                String titleB = menuB.emptyName;
                GameScreen managerB = (GameScreen) menuB.strings;
                TwoPlayerBoardGameSettings settings = managerB.game.settingsHolder.getValue();
                GameSettingsType type = settings.getType();

                TwoPlayerGameScreen newGameMenu = managerB.modeScreen;
                // For settings of another type the mode screen keeps its current selections; only
                // its title is replaced before it is shown.
                if (type == GameSettingsType.TWO_PLAYER) {
                    newGameMenu.applySettings(settings);
                }

                newGameMenu.title = titleB;
                managerB.showScreen(newGameMenu);
                break;
        }
    }
}
