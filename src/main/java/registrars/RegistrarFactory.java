package registrars;

import container.DependencyContainer;

/**
 * Makes a component from the container's dependencies.
 */
public interface RegistrarFactory {
    Object register(DependencyContainer container);
}
