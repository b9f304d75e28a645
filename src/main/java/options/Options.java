package options;

import javax.inject.Provider;

/**
 * A provider of the installations controller's parts (NonetFactory's kind-2 constructor).
 */
public interface Options extends Provider {
}
