package app.factory;

/**
 * The app's exit and quit actions as the game screen uses them: exit() leaves the app (BACK on
 * the board, "No, exit"), show() runs the quit action of the game menu.
 */
public interface SettingsFactory {
    void exit();

    void show();
}
