package app.factory;

import com.badlogic.gdx.Gdx;

import ads.AdFreeChecker;
import platform.Platform;

/**
 * The app's exit action on its platform (PairFactory kind 0): the game screen's BACK, "No, exit"
 * and the game menu's quit leave the app through it.
 */
public final class PlatformSession implements UserPreferences, SettingsFactory {
    public final Platform platform;
    public final AdFreeChecker adFreeChecker;

    public PlatformSession(Platform platform, AdFreeChecker adFreeChecker) {
        this.platform = platform;
        this.adFreeChecker = adFreeChecker;
    }

    /** Leaves the app (the launcher's exit() finishes the activity). */
    @Override
    public void exit() {
        Gdx.app.exit();
    }

    @Override
    public void show() {
        exit();
    }
}
