/*
 * Supplies a clock.Clock that reads System.currentTimeMillis, giving milliseconds since the epoch.
 */
package limits;

import javax.inject.Provider;

/**
 * Provides the wall clock.
 */
public final class TimeSource implements Provider {
    public static final TimeSource INSTANCE = new TimeSource();

    @Override
    public Object get() {
        return (clock.Clock) System::currentTimeMillis;
    }
}
