package app.components;

import java.util.Collections;
import java.util.List;

import app.builder.ComponentBuilder;

/**
 * A registered component: the type it provides, its kind, the factory that makes it and the
 * dependencies that factory needs.
 */
public final class Component {
    public final Class type;
    public final int kind;
    public final Object factory;
    public final List dependencies;

    public Component(Class type, int kind, Object factory, List dependencies) {
        this.type = type;
        this.kind = kind;
        this.factory = factory;
        this.dependencies = Collections.unmodifiableList(dependencies);
    }

    public static ComponentBuilder builder(Class type) {
        return new ComponentBuilder(type);
    }
}
