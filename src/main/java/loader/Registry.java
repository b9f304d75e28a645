/*
 * Keeps model, data and factory triples in the order they were appended. loaderFor scans them
 * front to back and builds from the first entry whose model class is a supertype of the asked
 * model and whose data class is a subtype of the asked data.
 */
package loader;

import java.util.ArrayList;
import java.util.List;

/**
 * The model loader factories by model and data class; builds the loader for a pair.
 */
public final class Registry {
    public final List entries = new ArrayList();

    public void append(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        entries.add(new Object[]{modelClass, dataClass, factory});
    }

    public ModelLoader loaderFor(Class modelClass, Class dataClass) {
        for (Object entry : entries) {
            Object[] parts = (Object[]) entry;
            // Example: an entry (Object, InputStream) matches a request (ModelKey, Object).
            if (((Class) parts[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class) parts[1])) {
                return ((ModelLoaderFactory) parts[2]).build(this);
            }
        }
        // Reached when no entry matches, which includes an empty registry.
        throw new IllegalStateException("No model loader for " + modelClass + " and " + dataClass);
    }
}
