/*
 * Gathers what a Component needs: its provided class, a kind number, a factory and a list of
 * dependencies; build checks that the factory is set, then passes all four to Component.
 */
package app.builder;

import java.util.ArrayList;
import java.util.List;

import app.components.Component;
import app.components.Dependency;

/**
 * Collects a component's kind (type), factory and dependencies; build() needs a factory.
 */
public final class ComponentBuilder {
    public final Class providedType;
    public final List dependencies = new ArrayList();
    public int type;
    public Object factory;

    public ComponentBuilder(Class providedType) {
        this.providedType = providedType;
    }

    public ComponentBuilder dependsOn(Dependency dependency) {
        // A component may not list its own provided class as a dependency; the classes are
        // compared by identity.
        if (dependency.type == providedType) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        dependencies.add(dependency);
        return this;
    }

    public Component build() {
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new Component(providedType, type, factory, dependencies);
    }
}
