package setup;

import javax.inject.Provider;

/**
 * A provider of the uploader's context (the first slot of NonetFactory's kind-0 constructor).
 */
public interface Config extends Provider {
}
