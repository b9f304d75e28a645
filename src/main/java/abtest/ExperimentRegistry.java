/*
 * Keeps added experiment properties in one growing list, and a flag fixed at construction that
 * checkAvailable turns into an ExperimentException when false; addExperiments appends without
 * checking the flag.
 */
package abtest;

import java.util.ArrayList;
import java.util.List;

/**
 * The active experiments; without analytics there is nowhere to register them.
 */
public final class ExperimentRegistry {
    public final List experiments = new ArrayList();
    public final boolean analyticsAvailable;

    public ExperimentRegistry(boolean analyticsAvailable) {
        this.analyticsAvailable = analyticsAvailable;
    }

    public void checkAvailable() throws ExperimentException {
        if (!analyticsAvailable) {
            throw new ExperimentException("The Analytics SDK is not available.");
        }
    }

    public void addExperiments(List properties) {
        experiments.addAll(properties);
    }
}
