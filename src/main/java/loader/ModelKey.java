package loader;

/**
 * A model addressed by URL.
 */
public final class ModelKey {
    public final String url;

    public ModelKey(String url) {
        this.url = url;
    }
}
