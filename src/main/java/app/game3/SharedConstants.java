/*
 * Holds one static ExecutorFactory, created once when the class is loaded, with argument 19.
 */
package app.game3;

import app.factory.ExecutorFactory;

public abstract class SharedConstants {
    public static final ExecutorFactory clockTicker = new ExecutorFactory(19);
}
