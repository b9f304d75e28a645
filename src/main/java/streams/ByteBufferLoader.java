package streams;

import loader.ModelLoader;

/**
 * Loads a model's bytes through the URL loader it wraps.
 */
public final class ByteBufferLoader implements ModelLoader {
    public final ModelLoader urlLoader;

    public ByteBufferLoader(ModelLoader urlLoader) {
        this.urlLoader = urlLoader;
    }
}
