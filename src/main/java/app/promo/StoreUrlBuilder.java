/*
 * Maps a platform to the store URL used in share messages: fixed Play and Amazon URLs, an App
 * Store URL built from the iOS or OSX id, and a generic site for any other platform.
 */
package app.promo;

import platform.Platform;

public final class StoreUrlBuilder
{
    public final String iosAppId;
    public final String osxAppId;

    public StoreUrlBuilder(final String iosAppId, final String osxAppId)
    {
        this.iosAppId = iosAppId;
        this.osxAppId = osxAppId;
    }

    public final String storeUrl(final Platform platform)
    {
        // A null platform throws NullPointerException from this switch.
        switch (platform)
        {
            case GOOGLE:
            case GOOGLE_INSTANT:
                return "https://play.google.com/store/apps/details?id=com.example.sittuyin&referrer=utm_source%3DappSharing";
            case IOS:
            case OSX:
                // IOS and OSX share this case and the ternary picks the id; for example IOS with
                // iosAppId "123" gives ".../id123?mt=8...".
                return "https://itunes.apple.com/app/yt/id"
                    + (platform == Platform.IOS ? iosAppId : osxAppId) + "?mt=8&pt=PROVIDER_TOKEN&ct=appSharing";
            case AMAZON:
                return "http://www.amazon.com/gp/mas/dl/android?p=com.example.sittuyin&showAll=1";
            default:
                platform.describe();
                return "https://games.example";
        }
    }
}
