package util;

import image.ImageLoader;

/**
 * App-wide state the launcher sets on start.
 */
public final class BitOps {
    private BitOps() {
    }

    /** Set once by LauncherSetup. */
    public static ImageLoader imageLoader;
}
