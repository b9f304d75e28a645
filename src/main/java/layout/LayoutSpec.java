package layout;

import app.players.NetworkChannel;

/**
 * The connection network players are given (StateDefaults makes it; the player factory's component
 * bundle hands it on). It keeps nothing: no online game runs here.
 */
public final class LayoutSpec implements NetworkChannel {
}
