package image;

import config.ConfigFactory;

/**
 * The app-wide loader the launcher installs in util.BitOps.imageLoader on start, with the filter
 * it is given. No member is read.
 */
public final class ImageLoader {
    public final ConfigFactory filter;

    public ImageLoader(ConfigFactory filter) {
        this.filter = filter;
    }
}
