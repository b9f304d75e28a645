package app.promo;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import logging.Logger2;
import logging.LoggerFactory;

/**
 * Tells what kind of device the app runs on: an Android TV (leanback) or a large screen.
 */
public final class DeviceDetector implements app.services.EventTracker {
    public final Activity activity;
    public final Logger2 logger;

    public DeviceDetector(Activity activity, LoggerFactory loggerFactory) {
        this.activity = activity;
        this.logger = loggerFactory.getLogger(DeviceDetector.class);
    }

    /** True in television UI mode or when the device has the leanback feature. */
    public boolean isAndroidTv() {
        UiModeManager uiModeManager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        boolean tv = uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION
                || activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
        logger.debug("Android TV: %s", tv);
        return tv;
    }

    /** True for screens Android classes as large or extra large (tablets). */
    public boolean isLargeScreen() {
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** isAndroidTv, as the fullscreen ad's requirement condition. */
    public boolean isMet() {
        return isAndroidTv();
    }

    /** Whether the display needs overscan margins (48 and 27 dp): on TV. */
    public boolean isEnabled() {
        return isAndroidTv();
    }

    /** isAndroidTv, as the coin balance reads it: on TV an empty balance is a free one. */
    public boolean isActive() {
        return isAndroidTv();
    }
}
