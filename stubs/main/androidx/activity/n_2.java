// Stand-in for androidx.activity's component owner (obfuscated n_2): G is its flag, a the queue
// that runs callbacks handed to it.
package androidx.activity;

public class n_2 {
    public static int G;
    public final Queue a = new Queue();

    /** Runs the callbacks handed to it, at once. */
    public static final class Queue {
        public void a(Runnable callback) {
            callback.run();
        }
    }
}
