package registry;

import container.DependencyContainer;

/**
 * Makes a component from the container's dependencies.
 */
public interface InstanceCreator {
    Object create(DependencyContainer container);
}
