/*
 * Holds one shared static ExecutorFactory, built with the argument 2.
 */
package app.rank;

import app.factory.ExecutorFactory;

public abstract class Constants {
    public static final ExecutorFactory defaultValue = new ExecutorFactory(2);
}
