package app.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Amazon Appstore actions: rating opens the app's store page; there is no in-app review.
 */
public final class StoreLauncher implements StoreActions {
    public final Activity activity;

    public StoreLauncher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void rateApp() {
        openStore(activity.getPackageName(), "inner_rating");
    }

    @Override
    public void openMoreGames(String moreGamesUrl) {
        openStore(moreGamesUrl, "moreGamesAds");
    }

    /** A promoted game's store page. */
    public void open(String packageName) {
        openStore(packageName, "moreGamesAds");
    }

    /** The referrer is not part of Amazon's link. If no app can open it, nothing happens. */
    @Override
    public void openStore(String packageName, String referrer) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + packageName)));
        } catch (ActivityNotFoundException e) {
        }
    }
}
