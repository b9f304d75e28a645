// Stand-in for the Mobile Ads SDK's ad size helper holder.
package adsutil;

import com.google.android.gms.internal.ads.zzfrl;

public final class AdSizeDefaults {
    public static final zzfrl defaults = new zzfrl();

    private AdSizeDefaults() {
    }
}
