package timing;

import javax.inject.Provider;

/**
 * The event transport runtime's clocks: the wall clock and the uptime clock.
 */
public final class Clocks {
    public static final Provider primaryClock = () -> (ProviderF) System::currentTimeMillis;
    public static final Provider secondaryClock = () -> (ProviderF) android.os.SystemClock::elapsedRealtime;

    private Clocks() {
    }
}
