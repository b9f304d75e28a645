/*
 * Runs one of six deferred actions chosen by kind, casting target to the type that action needs:
 * sharing through a dynamic link, loading a skin's bundles and fonts, showing a fallback rating
 * dialog, setting sound preferences, starting an offer purchase, or recreating an activity. Each
 * kind must be paired with a matching target, or the cast throws ClassCastException. Kinds 2 and 4
 * catch their own errors. The recreate branch depends on members cached on RecreateHelper and
 * falls back to a plain recreate when they are missing, a read yields null, or a call fails.
 */
package com.rensalix.modules;

import tasks.ReflectTask;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import app.promo.DynamicLinkShare;
import app.promo.GooglePlayRater;

import dialogs.RatingDialogs;
import fonts.FontUtils;
import skin.GameSkin;
import skin.SkinSpec;
import app.settings.SoundSettings;
import ads.AdManager;

import recreate.RecreateHelper;
import recreate.LifecycleCallbacks;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.I18NBundleLoader;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.utils.I18NBundle;
import com.google.android.gms.internal.play_billing.s0_2;

import java.lang.reflect.Method;

public final class DeferredTask implements ModuleTask {

    /**
     * Kinds 0 to 4 each have their own branch; any other value treats target as an Activity.
     */
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((DynamicLinkShare) target).share(0L, null, null);
                break;
            case 1:
                GameSkin skin = (GameSkin) target;
                SkinSpec spec = skin.spec;
                AssetManager assets = skin.assets;
                // Every bundle path is queued with the spec's locale, along with both fonts, so a
                // single blocking finishLoading loads everything.
                for (String path : spec.bundleSource.paths) {
                    assets.load(path, I18NBundle.class, new I18NBundleLoader.I18NBundleParameter(spec.locale));
                }
                spec.fontConfig.getClass();
                assets.load("all_fontBig.fnt", BitmapFont.class);
                assets.load("fontAwesome.fnt", BitmapFont.class);
                // finishLoading blocks until every queued asset is loaded; the AssetManager.get
                // calls below throw for any asset that is not loaded yet.
                assets.finishLoading();
                for (String path : spec.bundleSource.paths) {
                    I18NBundle bundle = assets.get(path, I18NBundle.class);
                    // Each bundle is stored under the same path that was used to load it.
                    skin.bundles.put(path, bundle);
                }
                spec.fontConfig.getClass();
                skin.bigFont = assets.get("all_fontBig.fnt", BitmapFont.class);
                FontUtils.scale(skin.bigFont, 1.0F);
                // mediumFont and smallFont are built with FontUtils.copy from bigFont after
                // bigFont has been scaled, and each then gets its own scale factor.
                skin.mediumFont = FontUtils.copy(skin.bigFont);
                FontUtils.scale(skin.mediumFont, 0.7692308F);
                skin.smallFont = FontUtils.copy(skin.bigFont);
                FontUtils.scale(skin.smallFont, 0.5555556F);
                FontUtils.scale(FontUtils.copy(skin.bigFont), 0.4F);
                skin.iconFont = assets.get("fontAwesome.fnt", BitmapFont.class);
                FontUtils.scale(skin.iconFont, 1.0F);
                break;
            case 2:
                GooglePlayRater rater = (GooglePlayRater) target;
                rater.getClass();
                try {
                    rater.logger.log("Show fallback review dialog");
                    // A RuntimeException from creating or showing the dialog is caught here, so a
                    // dialog failure does not escape run.
                    RatingDialogs.create(rater.activity, rater.title, rater.message).show();
                } catch (RuntimeException e) {
                    e.getMessage();
                }
                break;
            case 3:
                SoundSettings settings = (SoundSettings) target;
                settings.preferences = s0_2.e(settings.context, "core");
                break;
            case 4:
                AdManager manager = (AdManager) target;
                PurchaseManager purchaseManager = manager.purchaseManager;
                try {
                    // The event is logged before restore and purchase. A Throwable from any of the
                    // three calls stops the rest and is logged with its message, so a failing
                    // restore means purchase is never called.
                    manager.analytics.logEvent("ui_events", "purchase_prompt_ads_clicked");
                    purchaseManager.purchaseRestore();
                    purchaseManager.purchase(manager.offer.identifier);
                } catch (Throwable e) {
                    Object[] args = {e.getMessage()};
                    manager.logger.log("Error handling iap %s", args);
                }
                break;
            default:
                Activity activity = (Activity) target;
                // An activity that is already finishing is left as it is.
                if (activity.isFinishing()) {
                    return;
                }
                int sdk = Build.VERSION.SDK_INT;
                // API 28 and later always use a plain recreate.
                if (sdk >= 28) {
                    activity.recreate();
                    return;
                }
                // On API 26 and 27 the relaunch goes through the activity thread by reflection;
                // any failure falls back to a plain recreate.
                boolean viaActivityThread = sdk == 26 || sdk == 27;
                Method attachMethod = RecreateHelper.attachMethod;
                if ((!viaActivityThread || attachMethod != null)
                        && (RecreateHelper.primaryField != null || RecreateHelper.fallbackField != null)) {
                    try {
                        Object token = RecreateHelper.tokenField.get(activity);
                        if (token != null) {
                            Object mainThread = RecreateHelper.mainThreadField.get(activity);
                            if (mainThread != null) {
                                Application application = activity.getApplication();
                                Application.ActivityLifecycleCallbacks callback = new LifecycleCallbacks(activity);
                                // The callback is registered before the relaunch and posted
                                // together with the token as ReflectTask 15.
                                application.registerActivityLifecycleCallbacks(callback);
                                Handler handler = RecreateHelper.handler;
                                handler.post(new ReflectTask(15, callback, token));
                                try {
                                    if (viaActivityThread) {
                                        attachMethod.invoke(
                                                mainThread,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                        );
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    handler.post(new ReflectTask(16, application, callback));
                                }
                                // Returning here after success keeps the fallback recreate from
                                // running a second time.
                                return;
                            }
                        }
                    } catch (Throwable e) {
                        // handled by the plain recreate below
                    }
                }
                activity.recreate();
                break;
        }
    }
}
