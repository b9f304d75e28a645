// Stand-in for the Kotlin runtime's Lambda (kotlin.jvm.internal.Lambda) under its shrunk name: the base of
// a function object, which knows its arity.
package O6;

public abstract class i_2 {
    public final int arity;

    public i_2(int arity) {
        this.arity = arity;
    }
}
