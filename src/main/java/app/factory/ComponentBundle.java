package app.factory;

import metrics.Tracker;
import storage.GameStore;

/**
 * Groups the host, store and tracker so they travel as one value.
 */
public final class ComponentBundle {
   public final DispatchHolder host;
   public final GameStore store;
   public final Tracker tracker;

   public ComponentBundle(DispatchHolder host, GameStore store, Tracker tracker) {
      this.host = host;
      this.store = store;
      this.tracker = tracker;
   }
}
