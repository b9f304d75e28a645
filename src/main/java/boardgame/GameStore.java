package boardgame;

import audio.AudioPlayer;
import variant.GameVariant;

/**
 * The audio player of a game (SingleFactory kind 23 makes it from the game); the game services
 * hold it. No member is read.
 */
public final class GameStore implements AudioPlayer, GameVariant {
    public final Game game;

    public GameStore(Game game) {
        this.game = game;
    }
}
