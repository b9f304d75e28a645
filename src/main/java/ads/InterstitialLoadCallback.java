/*
 * Stores the result of an interstitial load on AdManager: a failure clears interstitialAd, and a
 * success stores the ad and turns on immersive mode for it.
 */
package ads;

import adsapi.AdLoadError;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public InterstitialLoadCallback(AdManager adManager) {
        manager = adManager;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError adError) {
        manager.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object result) {
        // Casts the untyped result; a non-InterstitialAd value throws ClassCastException.
        InterstitialAd ad = (InterstitialAd) result;
        manager.interstitialAd = ad;
        if (manager.interstitialAd != null) {
            manager.interstitialAd.setImmersiveMode(true);
        }
    }

}
