/*
 * Groups shared components for hand-off. Each constructor fills one of two three-field sets and
 * leaves the other three fields null, so a reader must know which constructor built the bundle.
 */
package app.factory;

import app.promo.DeviceDetector;
import logging.LoggerFactory;
import metrics.Tracker;
import storage.GameStore;

public class ComponentBundle {
   public final DispatchHolder host;
   public final GameStore store;
   public final Tracker tracker;
   /** The display, the logger factory and the device's margin option, as the app reads them. */
   public final DisplayHelper displayHelper;
   public final LoggerFactory loggerFactory;
   public final DeviceDetector marginOption;

   /**
    * This constructor builds the host, store and tracker set; the display helper, logger factory
    * and margin option stay null.
    */
   public ComponentBundle(DispatchHolder host, GameStore store, Tracker tracker) {
      this.host = host;
      this.store = store;
      this.tracker = tracker;
      this.displayHelper = null;
      this.loggerFactory = null;
      this.marginOption = null;
   }

   public ComponentBundle(DisplayHelper displayHelper, LoggerFactory loggerFactory, DeviceDetector marginOption) {
      this.host = null;
      this.store = null;
      this.tracker = null;
      this.displayHelper = displayHelper;
      this.loggerFactory = loggerFactory;
      this.marginOption = marginOption;
   }
}
