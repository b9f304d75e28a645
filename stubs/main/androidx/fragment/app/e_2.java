// Stand-in for androidx.fragment's special effect (obfuscated e_2): c holds its operation, whose
// a is the controller told (c) when the effect is done.
package androidx.fragment.app;

public final class e_2 {
    public final Operation c;

    public e_2(Operation operation) {
        this.c = operation;
    }

    /** The operation an effect belongs to, and its controller. */
    public static final class Operation {
        public final Controller a;

        public Operation(Controller controller) {
            this.a = controller;
        }
    }

    /** Told when an effect is done. */
    public interface Controller {
        void c(e_2 effect);
    }
}
