package games.client;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Where the games service shows its popups: the window token of the view and its gravity.
 */
public final class CallbackResult {
    public IBinder binder;
    public int gravity = 49;

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("popupLocationInfo.gravity", gravity);
        return bundle;
    }
}
