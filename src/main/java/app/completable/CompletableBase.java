/*
 * Base for one-shot completables. Subclasses do their work in subscribeActual, reached through
 * start. When done they call dispatch, which runs each Step queued in actions in insertion order
 * and then marks the object completed.
 */
package app.completable;

import java.util.ArrayList;
import java.util.Iterator;

import app.util2.AppUtils;

import counting.Counter;

public abstract class CompletableBase {
   public final ArrayList actions = new ArrayList();
   public boolean completed = false;
   public final Counter guard;

   public CompletableBase() {
      this.guard = new Counter(2);
   }

   public final void dispatch() {
      // Steps must be queued before dispatch, because ones added afterwards are never run.
      AppUtils.requireState(!this.completed);
      Iterator iterator = this.actions.iterator();

      while(iterator.hasNext()) {
         ((Step)iterator.next()).run();
      }

      this.guard.getClass();
      this.completed = true;
   }

   public final void start() {
      this.subscribeActual();
   }

   public abstract void subscribeActual();
}
