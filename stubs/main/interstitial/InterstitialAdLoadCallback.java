// Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback: told the loaded ad or the error.
package interstitial;

import adsapi.AdLoadError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
