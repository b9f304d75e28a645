package app.storage;

import com.badlogic.gdx.Preferences;

import events.EventBus;

/**
 * A set of stored string flags (owned items, "tutorial_shown", "ads_removed" ...) kept in the
 * preferences named "set", opened once the app has started (DispatchRunnable case 14, which then posts an
 * IdleEvent on bus).
 */
public class ClockSource implements clock.ClockSource {
    public final Object context;
    public final EventBus bus;
    public Preferences set;

    public ClockSource(Object context, EventBus bus) {
        this.context = context;
        this.bus = bus;
        // The flags load once the app has started (DispatchRunnable case 14).
        bus.addListener(new events.ConditionalListener(0, new app.factory.MultiFunction(20),
                new app.factory.DispatchRunnable(this, 14)));
    }

    public boolean hasItem(String key) {
        return set != null && set.getBoolean(key, false);
    }

    @Override
    public boolean isFlagSet(String key) {
        return hasItem(key);
    }

    @Override
    public void setFlag(String key) {
        if (set != null) {
            set.putBoolean(key, true);
            set.flush();
        }
    }

    /** isFlagSet, as the ads-removed check reads it. */
    public boolean getBoolean(String key) {
        return isFlagSet(key);
    }
}
