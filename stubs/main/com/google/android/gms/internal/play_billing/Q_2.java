// Stand-in for an R8-merged runnable (obfuscated Q_2): kind 4 is a serial executor's task, which
// runs its work and then lets the executor start the next one.
package com.google.android.gms.internal.play_billing;

import app.work.internal.SerialExecutor;

public final class Q_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object work;

    public Q_2(int kind, Object owner, Object work) {
        this.kind = kind;
        this.owner = owner;
        this.work = work;
    }

    /**
     * Kind 3: the undo offer's ad path; running it hands work (the undo) to owner (the offer, a
     * Consumer of the undo), which plays its ad with the undo behind it.
     */
    public Q_2(Object owner, Object work, int kind, boolean flag) {
        this(kind, owner, work);
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((java.util.function.Consumer<Runnable>) owner).accept((Runnable) work);
            return;
        }
        try {
            ((Runnable) work).run();
        } finally {
            ((SerialExecutor) owner).scheduleNext();
        }
    }
}
