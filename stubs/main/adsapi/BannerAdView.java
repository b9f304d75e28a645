// Stand-in for the Mobile Ads SDK's AdView (the banner).
package adsapi;

import android.content.Context;

import banners.BaseBannerView;

public final class BannerAdView extends BaseBannerView implements AdLoader {
    public BannerAdView(Context context) {
        super(context);
    }
}
