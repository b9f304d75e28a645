package app.avatar;

import app.loader.LoaderB;

/**
 * The holder of the game screen the avatar settings redraw on.
 */
public final class AvatarImages extends LoaderB {
}
