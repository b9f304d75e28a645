/*
 * Builds an unshown alert dialog. Its Rate button opens the running app's store page through the
 * market scheme and falls back to the store's web address; its Not now button has no listener and
 * only closes the dialog.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The review dialog shown when the store's in-app review cannot run: rating opens the app's store
 * page.
 */
public final class RatingDialogs {

    private RatingDialogs() {
    }

    public static AlertDialog create(final Activity activity, String title, String message) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package name comes from the activity, so the link always names the
                        // running app's own listing.
                        String link = "market://details?id=" + activity.getPackageName();
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                        } catch (ActivityNotFoundException e) {
                            // This runs when no installed app handles the market link. If nothing
                            // handles the web link either, that ActivityNotFoundException is not
                            // caught and propagates from onClick.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                        }
                    }
                })
                .setNegativeButton("Not now", null)
                .create();
    }
}
