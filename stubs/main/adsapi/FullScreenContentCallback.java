// Stand-in for the Mobile Ads SDK's FullScreenContentCallback: told when a fullscreen ad shows, is
// seen, fails to show or is dismissed.
package adsapi;

public abstract class FullScreenContentCallback {
    public void onAdShowed() {
    }

    public void onAdImpression() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdDismissed() {
    }
}
