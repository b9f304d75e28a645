package actions;

import com.badlogic.gdx.utils.Clipboard;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import app.factory.ActivityContext;
import app.game.SaveLoadScreen;
import app.game.screen.GameScreen;
import app.loader.LoaderB;
import sfen.SfenContext;

/**
 * The SFEN button of the save/load screen: a position string (SFEN) on the clipboard starts a
 * new game from that position, with the current settings.
 */
public final class SfenAction implements Runnable {
    public final SaveLoadScreen page;
    public final SfenContext context;
    public final LoaderB clipboard;
    public final ActivityContext activity;

    public SfenAction(SaveLoadScreen page, SfenContext context, LoaderB clipboard, ActivityContext activity) {
        this.page = page;
        this.context = context;
        this.clipboard = clipboard;
        this.activity = activity;
    }

    @Override
    public void run() {
        Clipboard board = (Clipboard) clipboard.get();
        String sfen = board == null ? null : board.getContents();
        if (sfen == null || sfen.trim().isEmpty()) {
            return;
        }
        GameScreen screen = (GameScreen) page.host;
        TwoPlayerBoardGameSettings settings = screen.game.settingsProvider.current();
        screen.startNewGame(settings.withState(sfen.trim()));
    }
}
