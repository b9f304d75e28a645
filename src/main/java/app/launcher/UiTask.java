/*
 * Runs one launcher UI step chosen by an action code. Actions 0, 1 and 5 only re-post themselves
 * as 2, 3 and 6 on the activity's UI thread, where the view and ad work happens. Action 2 chooses
 * between a fullscreen ad and an in-app purchase prompt, 3 removes the ad views and 4 asks for a
 * rating. Any other code wires up ads from the app component and schedules RestoreTask instances,
 * whose listeners later run this class with actions 0 and 1.
 */
package app.launcher;

import ads.AdFreeChecker;
import ads.AdFullScreenCallback;
import ads.AdHost;
import ads.AdManager;
import app.build.LicenseType;
import app.factory.ActivityProvider;
import app.factory.AppComponent;
import app.factory.MultiFunction;
import app.game.screen.GameScreen;
import app.promo.DeviceDetector;
import com.badlogic.gdx.pay.PurchaseManager;
import com.rensalix.LauncherSetup;
import com.rensalix.modules.DeferredTask;
import events.EventBus;
import config.RemoteConfig;
import com.badlogic.gdx.math.MathUtils;
import logging.Logger2;
import locale.LocaleUtils;
import app.host.GameHost;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class UiTask implements Runnable {

  public final LauncherSetup launcher;
  public final int action;

  public UiTask(LauncherSetup launcher, int action) {
    this.action = action;
    this.launcher = launcher;
  }

  @Override
  public void run() {
    switch (action) {
      case 0:
        launcher.activity.runOnUiThread(new UiTask(launcher, 2));
        return;
      case 1:
        try {
          launcher.activity.runOnUiThread(new UiTask(launcher, 3));
        } catch (RuntimeException e) {
          e.getMessage();
        }
        return;
      case 2: {
        AdManager adManager = launcher.adManager;
        if (adManager != null && !adManager.blockCondition.isMet()) {
          if (adManager.requirementCondition.isMet()) {
            // When the requirement condition holds, a null required value throws
            // NullPointerException here and ends the request.
            Objects.requireNonNull(adManager.requiredValue);
          }
          Logger2 logger = adManager.logger;
          logger.info("Receive a request to show fullscreen ad");
          // A request less than 30,000 ms after the last fullscreen ad only logs a message.
          if (System.currentTimeMillis() - adManager.lastFullscreenAdTime < 30000L) {
            logger.info("It is too early to show fullscreen ad");
          } else if (adManager.interstitialAd != null
                  && MathUtils.random(99) < adManager.fullscreenAdChance) {
            // Reached only when random(99) falls below the chance. It yields 0 to 99 inclusive, so
            // a chance of 40 passes for 40 of the 100 values.
            adManager.interstitialAd.setFullScreenContentCallback(
                    new AdFullScreenCallback(adManager));
            adManager.interstitialAd.show(adManager.activity);
            // The 30 s gap counts from this ad.
            adManager.lastFullscreenAdTime = System.currentTimeMillis();
          } else {
            logger.info("Not showing fullscreen ads");
            // Occasionally offer an in-app purchase instead of an ad.
            if (adManager.iapOffer.product != null && MathUtils.random(99) < 30) {
              try {
                // The prompt needs a product and passes a 30-in-100 roll. The host must be a
                // GameScreen, and any failure here, including a failed cast, is only logged.
                GameHost gameHost = (GameHost) adManager.gameHostProvider.get();
                String message = LocaleUtils.getString(adManager.promptMessageId);
                DeferredTask task = new DeferredTask(adManager, 4);
                ((GameScreen) gameHost).showIapPrompt(task, message);
              } catch (Throwable e) {
                logger.error("Error showing iap prompt %s", e.getMessage());
              }
            }
          }
        }
        return;
      }
      case 3: {
        ViewGroup layout = launcher.layout;
        AdManager adManager = launcher.adManager;
        if (adManager == null) {
          return;
        }
        adManager.logger.info("Remove adview called");
        // Both views are removed from the layout, but the ad manager still holds them, so the
        // setup step can add them again.
        layout.removeView(adManager.adView);
        layout.removeView(adManager.adOverlayView);
        return;
      }
      case 4:
        try {
          // Any RuntimeException from the rating prompt is swallowed.
          launcher.promptUserToRateGame();
        } catch (RuntimeException e) {
          e.getMessage();
        }
        return;
      case 5:
        launcher.activity.runOnUiThread(new UiTask(launcher, 6));
        return;
      default: {
        AppComponent component = launcher.component;
        AdHost adHost = (AdHost) component.adHostProvider.get();
        AdFreeChecker adFreeChecker = (AdFreeChecker) component.adFreeCheckerProvider.get();
        // A missing ad host throws NullPointerException here, before any ad work begins.
        Objects.requireNonNull(adHost);
        boolean showAds = (LicenseType) component.licenseTypeProvider.get() != LicenseType.PAID
                && !adFreeChecker.isAdFree();
        // The value is read but not used.
        ((Boolean) ((RemoteConfig) component.remoteConfigProvider.get())
                .get("exit_ads_enabled", Boolean.FALSE, new MultiFunction(25)))
                .booleanValue();
        EventBus eventBus = (EventBus) component.eventBusProvider.get();
        Executor executor = (Executor) component.executorProvider.get();
        boolean adsDisabled = launcher.adsDisabled;
        if (!adsDisabled && showAds) {
          // The listener for the fullscreen-ad step is queued before the purchase restore, and the
          // one for ad-view removal after it. Both go through the executor, so they may be
          // registered after this method returns.
          executor.execute(new RestoreTask(launcher, eventBus, 1));
          try {
            ((PurchaseManager) component.purchaseManagerProvider.get()).purchaseRestore();
          } catch (Throwable e) {
            // Restore failures are ignored.
          }
          executor.execute(new RestoreTask(launcher, eventBus, 2));
        }
        boolean isTv = ((DeviceDetector) component.deviceDetectorProvider.get()).isAndroidTv();
        AdManager adManager = launcher.adManager;
        // Banners need an ad manager, a remote flag that defaults to true, and a device that is
        // not a TV.
        boolean bannerAdsEnabled = adManager != null
                && (Boolean) ((RemoteConfig) component.remoteConfigProvider.get())
                        .get("banner_ads_enabled", Boolean.TRUE, new MultiFunction(25))
                && !isTv;
        Log.d("Adview", "Is TV " + isTv + " bannerAdsEnabled " + bannerAdsEnabled);
        if (!adsDisabled && showAds && bannerAdsEnabled) {
          if (adManager != null) {
            Log.d("Adview", "Adding an adview");
            ViewGroup layout = launcher.layout;
            adManager.logger.info("Add adview called");
            // The overlay is added after the ad view and brought to the front, so it draws above
            // the ad.
            layout.addView(adManager.adView);
            View overlayView = adManager.adOverlayView;
            layout.addView(overlayView);
            overlayView.bringToFront();
          }
          if (adManager != null) {
            // Ads are loaded only after both views are attached to the layout.
            adManager.loadAds();
          }
        }
        ((ActivityProvider) component.activityProviderHolder.get()).activity = launcher.activity;
        return;
      }
    }
  }
}
