/*
 * Implements the store actions for Google Play: rating goes through the in-app review flow, and
 * store links open the Play Store app or, failing that, its web page. The constructor tries once
 * to build the review manager. dismiss and rateApp both start the review request and hand it a
 * deferred task as its completion step, running that task directly if the request throws.
 */
package app.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics.FirebaseLogger;
import app.factory.DispatchHolder;
import app.wiring.TaskListener;

import com.rensalix.modules.DeferredTask;

import logging.Logger2;
import tracking.AnalyticsTracker;
import logging.LoggerFactory;

import java.util.Locale;

public final class GooglePlayRater implements StoreActions
{
    public final Logger2 logger;

    public final FirebaseLogger eventSource;
    public final Locale locale;
    public final Activity activity;
    public final DispatchHolder reviewManager;
    /** Texts of the review dialog shown when the in-app review cannot run. */
    public final String title;
    public final String message;

    public GooglePlayRater(
        final LoggerFactory loggerFactory, final Locale locale, final FirebaseLogger eventSource,
        final Activity activity)
    {
        this.logger = loggerFactory.getLogger(GooglePlayRater.class);
        this.eventSource = eventSource;
        this.locale = locale;
        this.activity = activity;
        this.title = "Rate " + AnalyticsTracker.getAppName(activity);
        this.message = "Enjoying the game? Please take a moment to rate it.";
        DispatchHolder manager = null;

        try
        {
            final Context appContext = activity.getApplicationContext();
            // The application context is preferred, and the activity is used only when it is null;
            // a RuntimeException here leaves reviewManager null.
            manager = new DispatchHolder(new review.ReviewManagerImpl(appContext != null ?
                appContext : activity));
        }
        catch (final RuntimeException e)
        {
            // Without a review manager, dismiss() falls back to the deferred task.
        }

        reviewManager = manager;
    }

    @Override
    public final void dismiss()
    {
        final Runnable onReviewCompleted = new DeferredTask(this, 2);

        try
        {
            logger.info("Attempt to show Google InAppReview");
            // With a null reviewManager this call throws NullPointerException, which is a
            // RuntimeException, so the deferred task runs at once.
            this.reviewManager.requestReviewFlow().l(new TaskListener(21, this, onReviewCompleted));
        }
        catch (final RuntimeException e)
        {
            onReviewCompleted.run();
        }
    }

    @Override
    public final void openMoreGames(final String moreGamesUrl)
    {
        openStore(moreGamesUrl, "moreGamesAds");
    }

    @Override
    public final void rateApp()
    {
        dismiss();
    }

    @Override
    public final void openStore(final String packageName, final String campaign)
    {
        final Activity context = this.activity;
        final String referrerParams = "&referrer=utm_source%3D".concat(campaign);
        try
        {
            final String marketLink = "market://details?id=" + packageName + referrerParams;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink)));
        }
        catch (final ActivityNotFoundException e1)
        {
            final String storeLink = "https://play.google.com/store/apps/details?id=" + packageName + referrerParams;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
        }
    }
}
