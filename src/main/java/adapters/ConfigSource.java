package adapters;

import app.input.KeyHandler;

/**
 * A key handler of the game screen as the shared module binds it (SharedBinding kind 0).
 */
public interface ConfigSource extends KeyHandler {
}
