package modules;

import javax.inject.Provider;

/**
 * The transport runtime's module values: kind 0 the wall clock, 1 the scheduling config, 2 the
 * uptime clock.
 */
public final class ModuleProvider implements Provider {
    public final AppModule module;
    public final int kind;

    public ModuleProvider(AppModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return (time.Clock) System::currentTimeMillis;
            case 2:
                return (time.Clock) android.os.SystemClock::elapsedRealtime;
            default:
                return module;
        }
    }
}
