package ads;

import app.storage.ClockSource;

import events.EventBus;

/**
 * Reports whether the ads-removed purchase flag is stored.
 */
public final class AdFreeChecker {
    public final ClockSource preferences;
    public final EventBus mainThread;

    public AdFreeChecker(
            ClockSource preferencesService,
            EventBus eventBus
    ) {
        preferences = preferencesService;
        mainThread = eventBus;
    }

    public boolean isAdsRemoved() {
        // Reads the boolean "ads_removed" preference on every call, so a change is seen without a
        // restart.
        return preferences.getBoolean("ads_removed");
    }



    /** isAdsRemoved, as the ad setup asks it. */
    public boolean isAdFree() {
        return isAdsRemoved();
    }

    /** isAdsRemoved, as the fullscreen ad's block condition. */
    public boolean isMet() {
        return isAdsRemoved();
    }
}
