package headless;

import abtest.ExperimentRegistry;

/**
 * Activates the experiments of shown in-app messages.
 */
public final class ExperimentActivator {
    public final ExperimentRegistry registry;

    public ExperimentActivator(ExperimentRegistry registry) {
        this.registry = registry;
    }
}
