package app.ui;

import android.app.Activity;

public final class ActivityHolder {
    /**
     * This is a strong reference, so the activity stays reachable for as long as this holder is.
     */
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
