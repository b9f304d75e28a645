package loader;

/**
 * Loads a model's stream through the URL loader it wraps.
 */
public final class StreamLoader implements ModelLoader {
    public final ModelLoader urlLoader;
    public final int kind;

    public StreamLoader(ModelLoader urlLoader, int kind) {
        this.urlLoader = urlLoader;
        this.kind = kind;
    }
}
