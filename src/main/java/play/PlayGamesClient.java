package play;

import app.play.SessionHolder;

/**
 * The Play Games client session (PairFactory kind 15).
 */
public final class PlayGamesClient extends SessionHolder {
}
