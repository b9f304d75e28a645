package app.players;

/**
 * The connection a network player sends and receives moves on.
 */
public interface NetworkChannel {
}
