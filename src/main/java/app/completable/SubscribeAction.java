/*
 * Step queued on a sequence's first completable. When run, it queues the sequence's dispatch on
 * the second completable and starts it.
 */
package app.completable;

import app.util2.AppUtils;

public final class SubscribeAction implements Step {
   public final SequenceCompletable outer;
   public final CompletableBase completable;

   public SubscribeAction(SequenceCompletable outer, CompletableBase inner) {
      this.outer = outer;
      this.completable = inner;
   }

   @Override
   public final void run() {
      Step step = outer::dispatch;
      CompletableBase output = this.completable;
      // An already completed second completable would never run the queued dispatch, leaving the
      // sequence unfinished.
      AppUtils.requireState(!output.completed);
      output.actions.add(step);
      output.start();
   }
}
