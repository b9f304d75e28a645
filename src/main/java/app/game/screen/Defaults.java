/*
 * Holds one shared SearchLimits instance, built with 13, as the screen package's default.
 */
package app.game.screen;

import app.factory.SearchLimits;

public abstract class Defaults {
    public static final SearchLimits DEFAULT_CONFIG = new SearchLimits(13);
}
