package app.factory;

import android.app.Activity;

/**
 * Holds the activity the ads were last set up for (UiTask's ad setup sets it).
 */
public final class ActivityProvider {
    public Activity activity;
}
