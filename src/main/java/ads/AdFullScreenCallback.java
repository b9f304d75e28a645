/*
 * Reacts to a fullscreen ad's lifecycle by updating AdManager's shared state. Dismissal clears the
 * ad, starts the next load, runs the queued pendingAction and posts an event. A failed show clears
 * the ad and runs the action without reloading or posting.
 */
package ads;

import adsapi.FullScreenContentCallback;
import events.ActionCodeEvent;
import events.TypeCodeEvent;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final AdManager manager;

    public AdFullScreenCallback(AdManager adManager) {
        manager = adManager;
    }

    @Override
    public void onAdDismissed() {
        manager.interstitialAd = null;
        manager.loadInterstitial();
        if (manager.pendingAction != null) {
            manager.pendingAction.run();
            // Cleared after running so it fires once; if run throws, it stays queued.
            manager.pendingAction = null;
            ActionCodeEvent event = new ActionCodeEvent(9);
            manager.mainThread.postAsync(event);
        }
    }

    @Override
    public void onAdFailedToShow() {
        manager.interstitialAd = null;
        if (manager.pendingAction != null) {
            manager.pendingAction.run();
            manager.pendingAction = null;
        }
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowed() {
        TypeCodeEvent event = new TypeCodeEvent(6);
        manager.mainThread.postAsync(event);
    }
}
