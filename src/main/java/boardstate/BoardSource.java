package boardstate;

import boardconfig.Sounds;

/**
 * The game module's board sound source that a GameContext is given.
 */
public final class BoardSource implements Sounds {
}
