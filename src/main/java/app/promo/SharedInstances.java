/*
 * Holds process-wide instances built once at class initialization; serviceFactory uses kind 0, so
 * it creates GameState objects.
 */
package app.promo;

import app.factory.SearchLimits;

public abstract class SharedInstances
{
    public static final SearchLimits backgroundExecutor = new SearchLimits(28);
    public static final SearchLimits uiExecutor = new SearchLimits(29);
    public static final ServiceFactory serviceFactory = new ServiceFactory(0);
}
