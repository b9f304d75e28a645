/*
 * Step queued on each child of a list-mode CompositeCompletable. All steps for one composite share
 * a counter, and the composite dispatches when that count reaches total.
 */
package app.completable;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountdownStep implements Step {
   public final CompositeCompletable parent;
   public final AtomicInteger counter;
   public final int total;

   public CountdownStep(CompositeCompletable parent, AtomicInteger counter, int total) {
      this.parent = parent;
      this.counter = counter;
      this.total = total;
   }

   @Override
   public final void run() {
      CompositeCompletable composite = this.parent;
      composite.getClass();
      AtomicInteger counter = this.counter;
      int completed = counter.incrementAndGet();
      // Equality means only the increment that lands exactly on total dispatches. With total 2,
      // the first call yields 1 and does nothing, and the second yields 2 and completes the
      // parent.
      if (completed == this.total) {
         composite.dispatch();
      }
   }
}
