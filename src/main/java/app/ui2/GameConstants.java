/*
 * Holds one shared ExecutorFactory, created once when the class loads.
 */
package app.ui2;

import app.factory.ExecutorFactory;

public abstract class GameConstants {
    public static final ExecutorFactory SETTINGS = new ExecutorFactory(22);
}
