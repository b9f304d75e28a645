/*
 * Holds two shared ServiceFactory instances, created once at class load with arguments 1 and 2.
 */
package app.billing2;

import app.promo.ServiceFactory;

public abstract class ProductIds {

    public static final ServiceFactory first = new ServiceFactory(1);

    public static final ServiceFactory second = new ServiceFactory(2);

}
