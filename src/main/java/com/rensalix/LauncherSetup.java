/*
 * Builds everything the launcher activity needs in one constructor called from onCreate. It picks
 * a purchase manager by package name, makes the window fullscreen, builds the AppComponent from
 * fifteen factory objects, and reads the platform, analytics, games manager and ad banner from it.
 * It then copies the listed assets to internal storage, counts launches in the launchCount
 * preferences, lays the game fragment's container out above any banner, and registers a permission
 * launcher. startupTasks runs later, once the fragment's view exists. The stored launch count
 * decides which first-launch and later-launch behaviour runs.
 */
package com.rensalix;

import app.factory.AppComponent;
import app.factory.DispatchHolder;

import rating.RatingRequest;

import compat.ViewSupport;

import app.bindings.IntFactory;
import app.bindings.AppScopeModule;

import app.theme.ImageFactory;
import app.theme.ProfileHandler;

import app.play.GamesManager;

import image.ImageLoader;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.W_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.rensalix.sittuyin.DemoScript;

import activityresult.RegisteredLauncher;

import config.ConfigFactory;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Executor;

import app.billing2.FlagSupplier;

import app.util2.AppUtils;

import app.launcher.LauncherListener;
import app.launcher.NoOpPurchaseManager;
import app.launcher.RestoreTask;
import app.launcher.UiTask;

import ads.AdManager;

import util.BitOps;

import time.ClockProvider;
import logging.LogSink;
import app.service.ModuleSelectorImpl;
import app.modules.ErrorReporter;
import app.threads.ThreadPool;

import platform.Platform;
import assets.AssetList;
import permission.Permissions;
import services.ServiceLocator;
import app.analytics.FirebaseLogger;
import app.promo.DeviceDetector;
import app.promo.GameSelector;
import app.promo.GamesByPlatform;
import app.promo.StoreActions;
import app.build.LicenseType;
import ads.AdFreeChecker;
import events.EventBus;
import events.TypeCodeEvent;

public final class LauncherSetup {
    public final AndroidLauncher launcher;
    public final PurchaseManager purchaseManager;
    public final Platform store;
    public final FirebaseLogger analytics;
    /**
     * The games manager, which AndroidLauncher hands every activity result.
     */
    public final GamesManager eventBus;
    /**
     * Copied from the demo script's verbose flag; when true, showRatingPrompt stops after its
     * checks.
     */
    public final boolean adsDisabled;
    /**
     * Null unless the store is Google, Google Instant, Amazon or Huawei and the license is not
     * PAID, so every user checks for null.
     */
    public final AdManager adBanner;
    public final RelativeLayout layout;
    /**
     * Registered inside the constructor because the activity result API requires registration
     * before the activity starts; startupTasks launches it.
     */
    public final RegisteredLauncher permissionRequester;
    public final AppComponent injector;
    // The activity, the ad manager and the component under the names the ad tasks (UiTask) use.
    public final AndroidLauncher activity;
    public final AdManager adManager;
    public final AppComponent component;

    public LauncherSetup(AndroidLauncher launcher) {
        this.launcher = launcher;
        this.activity = launcher;

        // This is a substring test, so "amazon" anywhere in the package name selects
        // NoOpPurchaseManager instead of Google Play billing.
        if (launcher.getPackageName().contains("amazon")) {
            purchaseManager = new NoOpPurchaseManager();
        } else {
            // initialize Google Play Store billing
            purchaseManager = new PurchaseManagerGoogleBilling(launcher);
        }

        // Feature 1 (no title) must be requested before setContentView, which runs near the end of
        // this constructor. Flag 1024 turns on fullscreen and clearing 2048 drops
        // force-not-fullscreen.
        launcher.requestWindowFeature(1);
        launcher.getWindow().setFlags(1024, 1024);
        launcher.getWindow().clearFlags(2048);

        ConfigFactory factory = new ConfigFactory(24);
        // Static field, so this loader is shared by every user of BitOps in the process.
        BitOps.imageLoader = new ImageLoader(factory);

        DispatchHolder factory11 = new DispatchHolder(
                0, launcher, purchaseManager
        );

        FlagSupplier factory12 = new FlagSupplier(1);
        AppScopeModule factory14 = new AppScopeModule(18);
        ImageFactory factory13 = new ImageFactory(17);
        ThreadPool factory15 = new ThreadPool(2);
        IntFactory factory16 = new IntFactory(17);
        AppScopeModule factory17 = new AppScopeModule(17);
        ProfileHandler factory18 = new ProfileHandler(3);
        LogSink factory19 = new LogSink();
        ProfileHandler factory20 = new ProfileHandler(17);
        ClockProvider factory21 = new ClockProvider();
        ImageFactory factory22 = new ImageFactory(24);
        ModuleSelectorImpl factory23 = new ModuleSelectorImpl();
        ImageFactory factory24 = new ImageFactory(21);
        ErrorReporter factory25 = new ErrorReporter(3);

        // The argument order does not follow the variable numbering (factory14 comes before
        // factory13) and must match the AppComponent constructor's parameters.
        injector = new AppComponent(
                factory11, factory12, factory14, factory13, factory15,
                factory16, factory17, factory18, factory19, factory20,
                factory21, factory22, factory23, factory24, factory25
        );
        component = injector;

        store = (Platform) injector.platformProvider.get();
        analytics = (FirebaseLogger) injector.analyticsProvider.get();
        eventBus = (GamesManager) injector.gamesManagerProvider.get();

        DemoScript flags = (DemoScript) injector.demoScriptProvider.get();
        adsDisabled = flags.verbose;

        LicenseType licenseType = (LicenseType) injector.licenseTypeProvider.get();
        // ads is true for a PAID license, and in that case no banner is created.
        boolean ads = licenseType == LicenseType.PAID;

        Platform storePlatform = store;

        if ((storePlatform == Platform.GOOGLE || storePlatform == Platform.GOOGLE_INSTANT
                || storePlatform == Platform.AMAZON || storePlatform == Platform.HUAWEI)
                && !ads) {
            adBanner = (AdManager) injector.adManagerProvider.get();
        } else {
            adBanner = null;
        }
        adManager = adBanner;

        // copy the listed assets to internal storage
        AssetList assets = (AssetList) injector.assetListProvider.get();
        AssetManager manager = launcher.getAssets();

        try {
            // Each listed file is copied in 1024-byte chunks until read returns -1, replacing any
            // earlier copy. An exception on any file ends the loop, so the later files are not
            // copied, and the exception is dropped.
            for (String file : (List<String>) assets.files) {
                try (InputStream is = manager.open(file)) {

                Log.d("Asset", "Save asset " + file + " to internal storage");
                try (FileOutputStream fos = launcher.openFileOutput(file, launcher.MODE_PRIVATE)) {
                byte[] buffer = new byte[1024];
                int prog = is.read(buffer);

                while (prog != -1) {
                    fos.write(buffer, 0, prog);
                    prog = is.read(buffer);
                }
                }
                }
            }
        } catch (Exception err) {
            err.getMessage();
        }

        Preferences prefs = new AndroidPreferences(
                launcher.getSharedPreferences("launchCount", Context.MODE_PRIVATE)
        );

        // A missing key reads as 0, so the first launch stores 1 and the second stores 2. flush
        // persists the value before the later reads here and in startupTasks.
        int launchCount = prefs.getInteger("launchCount", 0) + 1;
        prefs.putInteger("launchCount", launchCount);
        prefs.flush();

        analytics.logValueEvent("appCommon", launchCount, "appLaunched");

        try {
            if (AppUtils.isInstantApp(launcher)) {
                analytics.logValueEvent("appCommon", launchCount, "instantAppLaunched");
            }
        } catch (RuntimeException err) {
            // Only the instant-app check can fail here; the normal launch event has already been
            // logged above.
            err.getMessage();
        }

        boolean isAndroidTv = ((DeviceDetector) injector.deviceDetectorProvider.get()).isAndroidTv();
        injector.demoScriptProvider.get();

        // In-app messages (RatingRequest): never on Amazon and Huawei, always on instant apps and TV,
        // else on the first launch only. Not the rating prompt: showRatingPrompt, from the second.
        if (storePlatform != Platform.AMAZON && storePlatform != Platform.HUAWEI) {
            if (storePlatform == Platform.GOOGLE_INSTANT || isAndroidTv) {
                RatingRequest rating = (RatingRequest) ServiceLocator.getInstance().get(RatingRequest.class);
                rating.allowed = true;
            } else {
                SharedPreferences sharedPreferences = launcher.getSharedPreferences(
                        "launchCount", Context.MODE_PRIVATE
                );
                Preferences preferences = new AndroidPreferences(sharedPreferences);

                // The count was incremented above, so a value of at most 1 means the first launch.
                if (preferences.getInteger("launchCount", 0) <= 1) {
                    RatingRequest rating =
                            (RatingRequest) ServiceLocator.getInstance().get(RatingRequest.class);
                    rating.allowed = true;
                }
            }
        }

        layout = new RelativeLayout(launcher);
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );

        layout.setLayoutParams(layoutParams);
        android.content.Context context = launcher;
        View gameViewContainer = new FrameLayout(context);
        RelativeLayout.LayoutParams gameParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );

        // A fragment container needs a view id, and a generated one avoids clashes.
        int id = View.generateViewId();
        gameViewContainer.setId(id);
        gameViewContainer.setLayoutParams(gameParams);
        // Because owner is set here, onAttach keeps this owner instead of reading the activity's
        // setup field, which is assigned only after this constructor returns.
        AndroidLauncher.LauncherFragment fragment = new AndroidLauncher.LauncherFragment(0);
        fragment.owner = this;
        fragment.attached = true;

        FragmentManager fm = launcher.getSupportFragmentManager();
        androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);

        ft.f(gameViewContainer.getId(), fragment, null);
        ft.e(false, true);

        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Rules 10 and 14 align the container to the parent's top and centre it horizontally; -1
        // means true.
        viewParams.addRule(10, -1);
        viewParams.addRule(14, -1);
        AdManager adMgr = adBanner;

        if (adMgr == null) {
            // Without a banner, the container also aligns to the parent's bottom (rule 12) and so
            // fills the screen height.
            viewParams.addRule(12, -1);
            viewParams.setMargins(0, 0, 0, 0);
        } else {
            // With a banner, the container sits above the ad views (rule 2) with a 30-pixel bottom
            // margin.
            viewParams.addRule(2, adMgr.bannerAd.getId());
            viewParams.addRule(2, adMgr.promoButton.getId());
            viewParams.setMargins(0, 0, 0, 30);
        }

        gameViewContainer.setLayoutParams(viewParams);
        layout.addView(gameViewContainer);

        AndroidLauncher contextView = launcher;
        contextView.setContentView(layout);
        // -16777216 is 0xFF000000, opaque black, shown behind the content.
        contextView.getWindow().getDecorView().setBackgroundColor(-16777216);

        try {
            LauncherListener listener = new LauncherListener(this);
            ViewSupport.setInsetsListener(layout, listener);
        } catch (RuntimeException err) {
            // If the insets listener cannot be set, the error is dropped and the layout still
            // shows.
            err.getMessage();
        }

        W_2 contract = new W_2(2);
        LauncherListener listener = new LauncherListener(this);
        // A separate LauncherListener instance receives the permission result.
        permissionRequester = (RegisteredLauncher)
                launcher.registerForActivityResult(contract, listener);
    }

    /**
     * Called from LauncherFragment.onCreateView. The restore task runs on the injected executor.
     * Except on Google Instant, UI task code 4 is posted 3000 ms later on a Handler tied to the
     * calling thread's looper.
     */
    public static void startupTasks(LauncherSetup setup) {
        AppComponent injector = setup.injector;
        EventBus bus = (EventBus) injector.busProvider.get();
        Executor executor = (Executor) injector.executorProvider.get();
        RestoreTask restoreTask = new RestoreTask(setup, bus, 0);
        executor.execute(restoreTask);

        if (setup.store != Platform.GOOGLE_INSTANT) {
            Handler handler = new Handler();
            handler.postDelayed(new UiTask(setup, 4), 3000L);
        }

        Platform store = setup.store;

        // The notification permission is requested only on API 33 or later, outside Amazon and
        // Huawei, from the second launch on, and while the check does not return 0, Android's
        // granted value. For example, a first launch has count 1 and returns here.
        if (store == Platform.AMAZON || store == Platform.HUAWEI ||
                Build.VERSION.SDK_INT < 33 ||
                new AndroidPreferences(
                        setup.launcher.getSharedPreferences("launchCount", Context.MODE_PRIVATE)
                ).getInteger("launchCount", 0) < 2 ||
                Permissions.check(
                        setup.launcher, "android.permission.POST_NOTIFICATIONS"
                ) == 0) {
            return;
        }

        String perm = "android.permission.POST_NOTIFICATIONS";

        // The rationale check does not change the outcome: either way the registered launcher asks
        // for the permission.
        if (setup.launcher.shouldShowRequestPermissionRationale(perm)) {
            setup.permissionRequester.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            setup.permissionRequester.launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    /** showRatingPrompt, as the delayed start task (UiTask 4) calls it. */
    public final void promptUserToRateGame() {
        showRatingPrompt();
    }

    /**
     * Skipped on the first launch (count at most 1). Otherwise it picks a weighted game from the
     * platform list. Then, unless adsDisabled is set, the license is PAID, ads were removed, the
     * device is a TV or the activity is finishing, it dismisses the store actions and posts a
     * TypeCodeEvent with code 16.
     */
    public final void showRatingPrompt() {
        Preferences prefs = new AndroidPreferences(
                launcher.getSharedPreferences("launchCount", Context.MODE_PRIVATE)
        );

        if (prefs.getInteger("launchCount", 0) <= 1) {
            return;
        }

        AppComponent factory11 = injector;
        GameSelector factory29 = (GameSelector) factory11.gameSelectorProvider.get();
        GamesByPlatform factory30 = (GamesByPlatform) factory11.gamesByPlatformProvider.get();
        factory29.pickWeightedGame(factory30);

        LicenseType licenseType = (LicenseType) factory11.licenseTypeProvider.get();
        AdFreeChecker adFreeChecker = (AdFreeChecker) factory11.adFreeCheckerProvider.get();

        boolean allowAds;

        // allowAds being true blocks the event below, so a PAID license or removed ads suppresses
        // it.
        if (licenseType == LicenseType.PAID || adFreeChecker.isAdsRemoved()) {
            allowAds = true;
        } else {
            allowAds = false;
        }

        DeviceDetector deviceDetector = (DeviceDetector) factory11.deviceDetectorProvider.get();
        boolean leanback = deviceDetector.isAndroidTv();

        if (adsDisabled) {
            return;
        }

        AndroidLauncher activity = launcher;

        if (!activity.isFinishing() && !allowAds && !leanback) {
            ((StoreActions) factory11.storeActionsProvider.get()).dismiss();

            ((EventBus) factory11.eventBusProvider.get()).postAsync(new TypeCodeEvent(16));
        }
    }
}
