// Stand-in for the Mobile Ads SDK's fullscreen ad: showing it reports through its content
// callback, on the main thread, that it showed, was seen and was dismissed; it has no content.
package adformats;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adsapi.FullScreenContentCallback;

public abstract class FullScreenAd {
    public FullScreenContentCallback callback;
    public boolean immersiveMode;
    public int showCount;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void show(Activity activity) {
        showCount++;
        final FullScreenContentCallback shownTo = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shownTo != null) {
                    shownTo.onAdShowed();
                    shownTo.onAdImpression();
                    shownTo.onAdDismissed();
                }
            }
        });
    }
}
