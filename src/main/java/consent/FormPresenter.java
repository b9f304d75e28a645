package consent;

import android.app.Activity;

/**
 * The activity a consent form is shown over.
 */
public final class FormPresenter {
    public Activity activity;
}
