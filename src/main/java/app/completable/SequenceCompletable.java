/*
 * Runs first, then second, then completes itself. It hooks a SubscribeAction onto first and starts
 * first. When first dispatches, that step starts second, and second's dispatch in turn dispatches
 * this sequence.
 */
package app.completable;

import app.util2.AppUtils;

public final class SequenceCompletable extends CompletableBase {
   public final CompletableBase first;
   public final CompletableBase second;

   public SequenceCompletable(CompletableBase first, CompletableBase second) {
      super();
      this.first = first;
      this.second = second;
   }

   @Override
   public final void subscribeActual() {
      SubscribeAction step = new SubscribeAction(this, this.second);
      CompletableBase upstream1 = this.first;
      AppUtils.requireState(!upstream1.completed);
      upstream1.actions.add(step);
      upstream1.start();
   }

}
