/*
 * Completable with two modes. Mode 0 runs a single Runnable and completes at once. Mode 1 waits
 * for a list of child completables. In list mode it attaches a CountdownStep sharing one counter
 * to each child, then starts them all; the step that brings the counter to the child count
 * dispatches this composite.
 */
package app.completable;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;


import app.util2.AppUtils;

public final class CompositeCompletable extends CompletableBase {
    public final int mode;
    public final Object payload;

    public CompositeCompletable(Runnable runnable) {
        this.mode = 0;
        this.payload = runnable;
    }

    public CompositeCompletable(ArrayList children) {
        this.mode = 1;
        this.payload = children;
    }

    @Override
    public final void subscribeActual() {
        switch (this.mode) {
            case 0:
                ((Runnable)this.payload).run();
                this.dispatch();
                return;
            default: {
                List children = (List)this.payload;
                // An empty list would leave no child to count down, so the composite completes
                // immediately.
                if (children.isEmpty()) {
                    this.dispatch();
                    return;
                }

                int total = children.size();
                // One counter is shared by every step; with three children it reaches 3 on the
                // third child dispatch.
                AtomicInteger counter = new AtomicInteger(0);
                // Completes once every child has completed.
                for (CompletableBase child : (List<CompletableBase>)children) {
                    CountdownStep step = new CountdownStep(this, counter, total);
                    // A child that had already dispatched would never run the step, so the
                    // composite could never finish.
                    AppUtils.requireState(!child.completed);
                    child.actions.add(step);
                }

                // Every child gets its step and passes its check before any child is started.
                for (CompletableBase child : (List<CompletableBase>)children) {
                    child.start();
                }

                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only list mode prints its children; mode 0 falls back to the inherited representation.
        if (this.mode != 1) {
            return super.toString();
        } else {
            MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
            helper.add("children", (List)this.payload);
            return helper.toString();
        }
    }
}
