// Stand-in for the Mobile Ads SDK's AdRequest: a request built from the app's request settings.
package adsapi;

public final class AdRequest {
    public final Object builder;

    public AdRequest(Object builder) {
        this.builder = builder;
    }
}
