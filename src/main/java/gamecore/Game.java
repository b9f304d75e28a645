package gamecore;

/**
 * The game model as the presenter's factory provides it.
 */
public interface Game extends boardgame.Game {
}
