package loader;

/**
 * Builds a model loader from the registry's loaders.
 */
public interface ModelLoaderFactory {
    ModelLoader build(Registry registry);
}
