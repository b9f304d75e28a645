package screen;

import app.game.screen.GameType;
import app.game.screen.ScreenState;

/**
 * The selection state the game context and the game services are given (AssemblyDefaults makes
 * it; SittuyinBinding's default kind binds it). No member is read.
 */
public final class SelectionHolder implements ScreenState, GameType {
}
