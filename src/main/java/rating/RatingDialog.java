package rating;

import android.app.Activity;
import android.app.Dialog;

/**
 * A rating prompt dialog with its settings and the preferences it counts sessions in.
 */
public final class RatingDialog extends Dialog {
    public Activity activity;
    public RatingConfig config;
    public String prefsName;
    public int session;
    public float threshold;

    public RatingDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
    }
}
