// Stand-in for the Mobile Ads SDK's ad view loading: loadAd requests an ad.
package adsapi;

public interface AdLoader {
    void loadAd(AdRequest request);
}
