/*
 * Holds one shared ServiceFactory, created with the argument 4, as a static default.
 */
package app.game4;

import app.promo.ServiceFactory;

public abstract class Constants {

  public static final ServiceFactory defaults = new ServiceFactory(4);
}
