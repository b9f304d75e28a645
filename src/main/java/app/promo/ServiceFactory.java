/*
 * Provider that creates a fresh object on every get call, choosing the type by the kind fixed at
 * construction. Kinds 0 through 8 each map to one type, and any other value, negatives included,
 * yields a Cache.
 */
package app.promo;

import javax.inject.Provider;


import cache.Cache;
import app.billing2.Component;
import components.Registry;
import concurrent.ExecutorTask;
import config.Configuration;
import media.MediaState;
import prefs.Preferences2;
import session.SessionState;
import stats.Statistics;

import java.util.concurrent.Executors;

public final class ServiceFactory implements Provider
{
    public final int kind;

    public ServiceFactory(final int kind)
    {
        this.kind = kind;
    }

    // Creates a new instance of the type selected by kind.
    @Override
    public final Object get()
    {
        switch (this.kind)
        {
            case 0:
                return new GameState();
            case 1:
                return new Registry();
            case 2:
                return new Component();
            case 3:
                return new Configuration();
            case 4:
                return new SessionState();
            case 5:
                return new Statistics();
            case 6:
                // Each call builds a new single-thread executor, so every ExecutorTask from this
                // kind owns its own thread.
                return new ExecutorTask(Executors.newSingleThreadExecutor(), 4);
            case 7:
                return new MediaState();
            case 8:
                return new Preferences2();
            default:
                return new Cache();
        }
    }
}
