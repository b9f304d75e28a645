/*
 * Holds one shared ServiceFactory, built once when the class loads.
 */
package app.player;

import app.promo.ServiceFactory;

public abstract class Constants {
    public static final ServiceFactory defaultCache = new ServiceFactory(5);
}
