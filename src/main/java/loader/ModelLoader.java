package loader;

/**
 * Loads data of one kind for a model.
 */
public interface ModelLoader {
}
