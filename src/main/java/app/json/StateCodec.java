package app.json;

/**
 * Turns a saved game state into bytes and back (JsonCodec).
 */
public interface StateCodec {
}
