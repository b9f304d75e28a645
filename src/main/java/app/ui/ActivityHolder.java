/*
 * Wraps an Activity so it can be passed wherever a ScreenHolder is expected.
 */
package app.ui;

import android.app.Activity;

public final class ActivityHolder implements screens.ScreenHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
