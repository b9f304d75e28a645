package app.promo;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Tells whether the game is driven by keys: a hardware keyboard is attached or the device is a TV
 * with its remote.
 */
public final class KeyboardDetector {
    public final Activity activity;
    public final DeviceDetector deviceDetector;

    public KeyboardDetector(Activity activity, DeviceDetector deviceDetector) {
        this.activity = activity;
        this.deviceDetector = deviceDetector;
    }

    public boolean isEnabled() {
        Configuration configuration = activity.getResources().getConfiguration();
        return configuration.keyboard != Configuration.KEYBOARD_NOKEYS
                && configuration.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_YES
                || deviceDetector.isAndroidTv();
    }
}
