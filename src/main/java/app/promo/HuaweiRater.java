/*
 * Implements the store actions for Huawei AppGallery: rating and more-games open the AppGallery
 * web page for a package, and dismiss does nothing.
 */
package app.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class HuaweiRater implements StoreActions
{
    public final Activity activity;

    public HuaweiRater(final Activity context)
    {
        this.activity = context;
    }

    @Override
    public final void dismiss()
    {

    }

    @Override
    public final void openMoreGames(final String moreGamesUrl)
    {
        openStore(moreGamesUrl, "moreGamesAds");
    }

    @Override
    public final void rateApp()
    {
        // Rates this app by opening the page for its own package name.
        this.openStore(activity.getPackageName(), "inner_rating");
    }

    @Override
    public final void openStore(final String appId, final String referrer)
    {
        // The referrer argument is not used; if no activity can handle the view intent, the call
        // has no effect.
        try
        {
            activity.startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://appgallery.cloud.huawei.com/appDetail?pkgName=" + appId)));
        }
        catch (final ActivityNotFoundException e1)
        {

        }
    }
}
