package app.components;

/**
 * A type that a component's factory needs, and whether it must be present.
 */
public final class Dependency {
    public final Class type;
    public final boolean required;

    public Dependency(Class type, boolean required) {
        this.type = type;
        this.required = required;
    }

    public static Dependency required(Class type) {
        return new Dependency(type, true);
    }
}
