package rating;

import android.app.Activity;

/**
 * A rating prompt's settings: when it shows (threshold, session), its texts and its listener.
 */
public final class RatingConfig {
    public final Activity activity;
    public float threshold;
    public int session;
    public String negativeText;
    public String title;
    public Object listener;

    public RatingConfig(Activity activity) {
        this.activity = activity;
    }
}
