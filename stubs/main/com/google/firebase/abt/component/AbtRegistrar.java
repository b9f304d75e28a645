// Stand-in for Firebase A/B testing's registrar: a makes its component (an experiment registry
// without analytics here).
package com.google.firebase.abt.component;

import abtest.ExperimentRegistry;

import container.DependencyContainer;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static Object a(DependencyContainer container) {
        return new ExperimentRegistry(false);
    }
}
