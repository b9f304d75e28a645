package app.ai;

import app.input.KeyHandler;

/**
 * A key handler of the game screen as the config module binds it (ConfigBinding kind 1; the game
 * screen tells each of its key listeners of every key).
 */
public interface Resolver extends KeyHandler {
}
