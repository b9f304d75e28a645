// Stand-in for androidx.activity's callback (obfuscated h_2) that runs pending work for its
// owner.
package androidx.activity;

public final class h_2 implements Runnable {
    public final A_2 pending;
    public final n_2 owner;

    public h_2(A_2 pending, n_2 owner) {
        this.pending = pending;
        this.owner = owner;
    }

    @Override
    public void run() {
        pending.action.run();
    }
}
