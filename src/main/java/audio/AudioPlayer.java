package audio;

/**
 * The game variant holder the game services are given (the game module's variant).
 */
public interface AudioPlayer {
}
