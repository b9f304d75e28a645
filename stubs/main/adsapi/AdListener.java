// Stand-in for the Mobile Ads SDK's AdListener: told of a banner's load, failure and clicks.
package adsapi;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdClicked() {
    }
}
