/*
 * Holds one shared ExecutorFactory, built once with the argument 18.
 */
package app.game2;

import app.factory.ExecutorFactory;

public abstract class Constants {

    public static final ExecutorFactory DEFAULT = new ExecutorFactory(18);

}
