package boardstate;

import app.options.OptionHolder;
import boardconfig.BoardSettings;

/**
 * The board's look as the game module provides it (SittuyinProvider case 9): the board chooser
 * sets its background.
 */
public final class PieceCatalog extends BoardSettings implements OptionHolder {
    public PieceCatalog() {
        // The first board of the chooser (SittuyinProvider case 8) until another is chosen.
        backgroundName = "sittuyinWood.png";
    }
}
