package app.play;

/**
 * The Play Games session the leaderboard registry is given (ModuleBinding kind 4); play.PlayGamesClient
 * is the one the object graph makes.
 */
public class SessionHolder {
}
