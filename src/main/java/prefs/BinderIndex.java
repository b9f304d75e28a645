package prefs;

import app.loader.LoaderB;

/**
 * The holder of the game screen the sound-set setting is given.
 */
public final class BinderIndex extends LoaderB {
}
