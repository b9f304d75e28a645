/*
 * Builds and drives the app's ads: a bottom-aligned adaptive banner, a localized house-ad button
 * in the same spot, and a fullscreen interstitial. The constructor sizes and places both views,
 * wires their listeners, starts the first interstitial load, initializes the ads SDK and registers
 * an event-bus listener. startAds requests consent and then loads the banner, and the banner's
 * load results decide whether the banner or the house-ad button is visible. The fields
 * interstitialAd and pendingAction are shared with the callback classes, which replace the loaded
 * ad and run a queued action when a fullscreen ad ends.
 */
package ads;

import adsapi.AdLoader;
import adsapi.AdRequest;
import adsapi.AdSize;
import adsapi.BannerAdView;

import adsutil.AdSizeDefaults;

import app.analytics.FirebaseLogger;
import app.factory.MultiFunction;
import app.factory.ViewRunnable;
import app.promo.DeviceDetector;
import app.promo.GameSelector;
import app.promo.GamesByPlatform;
import app.promo.StoreActions;
import app.purchase.EntitlementId;
import app.work.internal.ConfigHolder;

import callbacks.Callback;

import config.RemoteConfig;

import consent.AdsSdkInstance;
import consent.ConsentInfoRequestTask;
import consent.ConsentInfoSource;
import consent.ConsentManager;

import consentrequest.ConsentRequestParams;

import events.ConditionalListener;
import events.EventBus;

import initialization.InitializationListener;

import interstitial.InterstitialAd;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.badlogic.gdx.pay.PurchaseManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.zzfrl;
import com.rensalix.sittuyin.DemoScript;

import app.loader.LoaderB;

import logging.Logger2;
import logging.LoggerFactory;

import config.ConfigFactory;

import tasks.ExecutableTask;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class AdManager {
    public final Logger2 logger;
    public final Activity uiActivity;
    public final EventBus mainThread;
    /**
     * Read once from remote config at construction, defaulting to 100; fullscreenAdChance holds
     * the same value.
     */
    public final int fullScreenChance;
    public final LoaderB store;
    public final PurchaseManager purchaseManager;
    public final DeviceDetector adEligibility;
    public final Locale locale;
    public final Button promoButton;
    public final FirebaseLogger eventLogger;
    /**
     * Action to run after a fullscreen ad closes or fails to show; the fullscreen callback runs
     * and clears it, and showRewardAd resets it to null first.
     */
    public Runnable pendingAction;
    /**
     * Currently loaded interstitial, or null while none is ready; set by InterstitialLoadCallback
     * and cleared by AdFullScreenCallback after each show attempt.
     */
    public InterstitialAd interstitialAd;
    public final AdHost host;
    public final DemoScript game;
    public final Activity activity;
    public final BannerAdView bannerAd;
    public final AdFreeChecker adFreeState;
    public final EntitlementId settings;
    /**
     * Wall-clock millis taken after the first interstitial load has been started.
     */
    public final long startTime;

    // The same parts under the names the ad tasks (UiTask, DeferredTask) use.
    /** Ads are removed: no fullscreen ad. */
    public final AdFreeChecker blockCondition;
    /** A TV: the demo script must be there. */
    public final DeviceDetector requirementCondition;
    public final DemoScript requiredValue;
    public final LoaderB gameHostProvider;
    public final int fullscreenAdChance;
    public final EntitlementId iapOffer;
    public final EntitlementId offer;
    public final FirebaseLogger analytics;
    public final BannerAdView adView;
    public final Button adOverlayView;
    /** Key of the in-app purchase prompt's text in the string table. */
    public final int promptMessageId = 0;
    /** When the last fullscreen ad was shown (at first, when this manager was made). */
    public long lastFullscreenAdTime;

    public AdManager(Activity androidLauncher,
                     AdHost adHost,
                     RemoteConfig remoteConfig,
                     LoggerFactory loggerFactory,
                     AdFreeChecker adFreeChecker,
                     EventBus eventBus,
                     Activity activity,
                     Locale locale,
                     GameSelector promoRepository,
                     GamesByPlatform promoRequest,
                     StoreActions promoTracker,
                     DeviceDetector umpConsent,
                     FirebaseLogger eventLogger,
                     DemoScript demoScript,
                     EntitlementId settings,
                     LoaderB store, PurchaseManager purchaseManager) {

        this.host = adHost;
        logger = loggerFactory.getLogger(AdManager.class);
        this.activity = androidLauncher;
        adFreeState = adFreeChecker;
        mainThread = eventBus;
        game = demoScript;
        uiActivity = activity;
        // The stored value is cast to Long and then narrowed to int, so a non-Long value throws
        // ClassCastException and a value outside int range keeps only its low 32 bits.
        fullScreenChance = (int) ((Long) remoteConfig.get(
                "full_screen_chance",
                (long) 100,
                new MultiFunction(24)
        )).longValue();
        this.settings = settings;
        this.store = store;
        adEligibility = umpConsent;
        this.locale = locale;
        this.purchaseManager = purchaseManager;
        this.eventLogger = eventLogger;
        // Main banner ad.
        bannerAd = new BannerAdView(androidLauncher);
        // Computed once here from the display metrics at construction time.
        bannerAd.setAdSize(getAdSize());
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        bannerAd.setId(View.generateViewId());
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Same bottom-centered rules as the promo button below, so the two views overlap and only
        // their visibility decides which one shows.
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                RelativeLayout.TRUE);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);
        bannerAd.setLayoutParams(adParams);
        bannerAd.setBackgroundColor(Color.BLACK);

        // House ads banner.
        promoButton = new Button(androidLauncher);
        String name;
        // Picks the promo text by language code only, ignoring country; any unlisted language
        // falls back to English. Java reports Indonesian as "in", hence that key.
        switch (locale.getLanguage()) {
            case "cs":
                name = "Stáhněte si klasickou hru";
                break;
            case "de":
                name = "Laden Sie ein Spiel herunter";
                break;
            case "es":
                name = "Descarga un juego clásico";
                break;
            case "fr":
                name = "Télécharger un jeu classique";
                break;
            case "hu":
                name = "Tölts le egy játékot";
                break;
            case "in":
                name = "Unduh game klasik";
                break;
            case "it":
                name = "Scarica un gioco classico";
                break;
            case "ja":
                name = "ゲームをダウンロードする";
                break;
            case "ko":
                name = "고전 게임 다운로드";
                break;
            case "nl":
                name = "Een klassiek spel downloaden";
                break;
            case "pt":
                name = "Baixe um jogo clássico";
                break;
            case "ru":
                name = "Скачать классическую игру";
                break;
            case "sk":
                name = "Stiahnite si klasickú hru";
                break;
            case "th":
                name = "ดาวน์โหลดเกมคลาสสิค";
                break;
            case "tr":
                name = "Klasik bir oyun indirin";
                break;
            case "vi":
                name = "Tải trò chơi kinh điển";
                break;
            case "zh":
                name = "下载经典游戏";
                break;
            default:
                name = "Download a classic game";
                break;
        }
        // Text is a heart and a space, the localized name, then a space and one character written
        // as a UTF-16 surrogate pair.
        promoButton.setText(new StringBuilder("♥ ").append(name).append(" \uD83D\uDE4F").toString());
        promoButton.setTextColor(Color.WHITE);
        promoButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        promoButton.setMinHeight(120);
        promoButton.setId(View.generateViewId());
        // Translucent orange background, alpha 220 of 255.
        promoButton.setBackgroundColor(Color.argb(220, 255, 165, 0));
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        promoButton.setLayoutParams(buttonParams);

        promoButton.setOnClickListener(new HouseAdsClickListener(this, promoRepository, promoRequest, eventLogger, promoTracker));

        // Hidden at start; HouseAdsLoadListener shows it only when the banner fails to load and
        // its launch-count and network checks pass.
        promoButton.setVisibility(View.INVISIBLE);

        logger.debug("adListener is set");
        // The listener gets both this manager, for promoButton and logger, and the banner, so it
        // can swap their visibility.
        bannerAd.setAdListener(new HouseAdsLoadListener(this, mainThread, bannerAd, activity));

        // The first interstitial load starts here, so an ad may be ready before startAds is ever
        // called.
        this.loadInterstitial();

        startTime = System.currentTimeMillis();
        lastFullscreenAdTime = startTime;
        // Aliases for the names the ad tasks read; each refers to the same object or value as the
        // field set above.
        blockCondition = adFreeState;
        requirementCondition = adEligibility;
        requiredValue = game;
        gameHostProvider = store;
        fullscreenAdChance = fullScreenChance;
        iapOffer = settings;
        offer = settings;
        analytics = eventLogger;
        adView = bannerAd;
        adOverlayView = promoButton;

        // SDK initialization failures are swallowed so the constructor still finishes and the
        // banner and listeners remain set up.
        try {
            MobileAds.a(uiActivity, new InitializationListener());
        } catch (RuntimeException exception) {
            String someMessage = exception.getMessage();
        }

        ConfigFactory adShower = new ConfigFactory(22);
        ExecutableTask runnable = new ExecutableTask(this, uiActivity, bannerAd, 3);
        // Registers the task on the bus behind a listener with the given condition object; the
        // task holds this manager, the UI activity and the banner.
        mainThread.addListener(new ConditionalListener(0, adShower, runnable));
    }

    /**
     * Computes a banner size in dp for the full screen width, with a height scaled from standard
     * banner proportions and clamped. Example: 1080x2340 px at density 2.625 gives width 411 and
     * height 891; the cap is min(90, round(133.65)=134)=90; 411 falls in the last band, so
     * round(411/320*50)=64; clamping keeps 64, giving AdSize(411, 64).
     */
    public AdSize getAdSize() {
        Context context = activity;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates toward zero, e.g. 1080/2.625 = 411.43 becomes 411.
        int adWidth = (int) (widthPixels / density);
        AdSize screenAdSize = AdSize.SCREEN;
        // Determine the screen height to set the height of the ad.
        zzfrl sizeDefaults = AdSizeDefaults.defaults;
        int adHeight = -1;
        if (context != null) {
            // Prefers the application context's resources, falling back to the activity's own.
            Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    Configuration configuration = resources.getConfiguration();
                    if (configuration != null) {
                        // Screen height in dp, rounded; adHeight stays -1 if resources, metrics or
                        // configuration is missing.
                        adHeight = Math.round((float) displayMetrics.heightPixels / displayMetrics.density);
                    }
                }
            }
        }

        AdSize adSize;
        if (adHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Upper bound of 15% of the screen height, never above 90.
            int maxHeight = Math.min(90, Math.round((float) adHeight * 0.15F));
            int adHeightScaled;
            // Width bands: above 655 scales 728x90, 633 to 655 is fixed at 81, 527 to 632 scales
            // 468x60, 433 to 526 is fixed at 68, anything else scales 320x50.
            if (adWidth > 655) {
                adHeightScaled = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeightScaled = 81;
            } else if (adWidth > 526) {
                adHeightScaled = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeightScaled = 68;
            } else {
                adHeightScaled = Math.round(adWidth / 320.0F * 50.0F);
            }

            // The floor of 50 is applied last, so it wins over the cap: a 300 dp tall screen has
            // cap 45 but still gets 50.
            int maxWidth = Math.max(Math.min(adHeightScaled, maxHeight), 50);
            adSize = new AdSize(adWidth, maxWidth);
        }

        // Set on whichever size was chosen.
        adSize.isAdaptive = true;
        return adSize;

    }

    /**
     * Starts an asynchronous interstitial load whose outcome arrives in InterstitialLoadCallback,
     * which sets or clears interstitialAd. Called at construction and after each dismissed
     * fullscreen ad. Any RuntimeException, including a null host hitting the getClass call, is
     * swallowed and leaves interstitialAd unchanged.
     */
    public void loadInterstitial() {
        try {
            Activity ctx = activity;
            host.getClass();
            Bundle bundle = new Bundle();
            ConfigHolder config = new ConfigHolder(8);
            // The config writes its test settings into the bundle before the request is built from
            // the config.
            config.applyAdTestSettings(bundle);
            AdRequest request = new AdRequest(config);
            InterstitialAd.load(ctx, "YOUR_INTERSTITIAL_AD_UNIT_ID", request, new InterstitialLoadCallback(this));
        } catch (RuntimeException exception) {
            String someMessage = exception.getMessage();
        }
    }

    public void showRewardAd(Runnable runnable) {

        if (adEligibility.isAndroidTv()) {
            game.getClass();
        }

        try {
            // Drops any action left from an earlier fullscreen ad so it cannot run after this
            // request.
            pendingAction = null;
            logger.debug("Receive a request to show reward ad");
            // The show itself runs later on the UI thread; this method returns first, and only
            // exceptions thrown while posting are caught here.
            uiActivity.runOnUiThread(new ViewRunnable(23, this, runnable));
        } catch (RuntimeException e) {
            logger.info("Unable to show reward ad %s", e.getMessage());
        }

    }

    public void startAds() {
        logger.debug("Start advertising");
        // Consent and banner load sit in separate try blocks so a consent failure still lets the
        // banner load.
        try {
            requestConsent();
        } catch (RuntimeException e) {
            logger.debug("Error UMP handling %s", e.getMessage());
        }

        try {
            logger.debug("Will load ad");
            AdLoader loader = bannerAd;
            Bundle bundle = new Bundle();
            ConfigHolder config = new ConfigHolder(8);
            config.applyAdTestSettings(bundle);
            AdRequest request = new AdRequest(config);
            // The result goes to HouseAdsLoadListener, which chooses between the banner and the
            // house-ad button.
            loader.loadAd(request);
        } catch (RuntimeException e) {
            logger.info("Unable to load ad %s", e.getMessage());
        }

    }

    public void requestConsent() {
        // Consent is only requested from 15 March 2024 on.
        Calendar startDate = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH; hour and
        // minute keep the current time, so on the start day itself the later getInstance compares
        // as equal or later and passes.
        startDate.set(1, 2024);
        startDate.set(2, 2);
        startDate.set(5, 15);
        if (Calendar.getInstance().compareTo(startDate) >= 0) {
            ConsentRequestParams defaultParams = new ConsentRequestParams();
            // Both parameter objects end with enabled false; params copies the value from
            // defaultParams.
            defaultParams.enabled = false;
            ConsentRequestParams params = new ConsentRequestParams();
            params.enabled = defaultParams.enabled;
            AdsSdkInstance sdkInstance = AdsSdkInstance.getInstance(activity);
            ConsentManager consentManager = (ConsentManager) ((ConsentInfoSource) sdkInstance.consentInfoSource).get();
            Activity consentActivity = activity;
            Callback callback = new Callback(this, 15);
            InitializationListener listener = new InitializationListener();
            // Marks the manager as requested under its lock before the task is queued, so readers
            // holding the same lock see it set.
            synchronized (consentManager.lock) {
                consentManager.requested = true;
            }

            AdsSdkInstance sdk = consentManager.sdk;
            sdk.getClass();
            // Runs asynchronously on the SDK's executor; results come back through a Callback
            // holding this manager, while requestConsent returns at once.
            ConsentInfoRequestTask task = new ConsentInfoRequestTask(sdk, consentActivity, params, callback, listener);
            ((Executor) sdk.executor).execute(task);
        }

    }

    /** startAds under the name the ad setup uses. */
    public void loadAds() {
        startAds();
    }

    /** The same as showRewardAd. */
    public void showRewardedAd(Runnable onReward) {
        showRewardAd(onReward);
    }
}
