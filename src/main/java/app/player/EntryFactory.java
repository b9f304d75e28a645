package app.player;

/**
 * What a network player keeps of the connection it plays on (app.players.NetworkChannel is one).
 */
public interface EntryFactory {
}
