package insets;

import android.app.Activity;

import com.badlogic.gdx.backends.android.keyboardheight.KeyboardHeightObserver;

/**
 * The keyboard heights an insets listener keeps for an activity and tells its observer (the
 * served backend's own provider keeps these private; this is the copy ConfigHolder's listener
 * reads).
 */
public final class AndroidXKeyboardHeightProvider {
    public static int keyboardPortraitHeight;
    public static int keyboardLandscapeHeight;
    public final Activity activity;
    public KeyboardHeightObserver observer;

    public AndroidXKeyboardHeightProvider(Activity activity) {
        this.activity = activity;
    }
}
