// Stand-in for the Mobile Ads SDK's LoadAdError: why an ad did not load.
package adsapi;

public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
