package boardstate;

import app.options.OptionHolder;
import boardconfig.BoardSettings;

/**
 * The board's look as the game module provides it (SittuyinProvider case 9): the board chooser
 * sets its background.
 */
public final class PieceCatalog extends BoardSettings implements OptionHolder {
}
