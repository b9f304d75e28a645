/*
 * A Provider whose fixed kind picks which module value it hands out from the delegate. Each get()
 * asks the delegate exactly once and casts the result to the type that kind expects, so a delegate
 * bound to the wrong kind fails with ClassCastException when get() runs. The holder is never read
 * beyond the null test, and nothing is cached: every call goes back to the delegate.
 */
package app.factory;

import javax.inject.Provider;

import app.promo.Indexer;
import app.promo.DeviceDetector;
import app.promo.KeyboardDetector;
import app.analytics.FirebaseLogger;
import app.audio.SoundAssets;
import app.billing2.BillingHolder;
import app.play.GamesContext;
import app.game2.EventNameFormatter;
import app.launcher.NotificationBuilder;
import app.game.ColorHolder;

import effects.EffectSet;
import input.GamesBinding;
import input.InputBinding;
import input.InputController;
import layout.LayoutSpec;
import match.MatchService;
import modules.GameModule;
import platform.Platform;
import records.RecordStore;
import config.RemoteConfig;
import screens.ScreenHolder;

import android.app.Activity;

import com.badlogic.gdx.graphics.Color;

/**
 * Each kind reads one value from the delegate, checks it for null and returns it.
 * holder.getClass() only throws if the holder is null. Kinds 6, 12 and 14 wrap the value in a new
 * object instead of returning it. Kind 20 still calls the delegate but ignores the result and
 * returns a new white ColorHolder. Any kind outside 0 to 21 falls to the device detector branch.
 */
public final class AppModuleBinding implements Provider {
    /**
     * Fixed at construction, so one instance always serves the same branch.
     */
    public final int kind;
    public final DispatchHolder holder;
    public final Provider delegate;

    /**
     * Neither kind nor the two references are checked; a null holder or delegate fails only on the
     * first get().
     */
    public AppModuleBinding(DispatchHolder holder, Provider delegate, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Kind picks both the cast and any wrapping; for example kind 7 casts to MatchService and
        // returns it unchanged, while kind 14 casts to InputController and returns a new
        // InputBinding.
        switch (kind) {
            case 0:
                FirebaseLogger firebaseLogger = (FirebaseLogger) delegate.get();
                // Runs after the delegate call, so with a null holder the delegate has still been
                // asked once before the exception.
                holder.getClass();
                // The value comes back only after this check; kinds 6, 12, 14 and 20 skip it.
                util.BitMask.checkNotNull(firebaseLogger);
                return firebaseLogger;
            case 1:
                PlatformSession serviceBundle = (PlatformSession) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(serviceBundle);
                return serviceBundle;
            case 2:
                Indexer promoManager = (Indexer) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(promoManager);
                return promoManager;
            case 3:
                ScreenHolder screenHolder = (ScreenHolder) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(screenHolder);
                return screenHolder;
            case 4:
                SoundAssets soundAssets = (SoundAssets) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(soundAssets);
                return soundAssets;
            case 5:
                BillingHolder billingHolder = (BillingHolder) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(billingHolder);
                return billingHolder;
            case 6:
                GamesContext gamesContext = (GamesContext) delegate.get();
                holder.getClass();
                // A new binding is built on every get(), with no caching.
                return new GamesBinding(new CallbackHub(gamesContext, 1));
            case 7:
                MatchService matchService = (MatchService) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(matchService);
                return matchService;
            case 8:
                ActivityContext activityContext = (ActivityContext) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(activityContext);
                return activityContext;
            case 9:
                GameModule gameModule = (GameModule) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(gameModule);
                return gameModule;
            case 10:
                PieceCharMap pieceCharMap = (PieceCharMap) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(pieceCharMap);
                return pieceCharMap;
            case 11:
                EventNameFormatter eventNameFormatter = (EventNameFormatter) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(eventNameFormatter);
                return eventNameFormatter;
            case 12:
                Activity activity = (Activity) delegate.get();
                holder.getClass();
                // No null check: a null activity is handed to the launcher as is, and each call
                // makes a new launcher.
                return new ActivityLauncher(activity);
            case 13:
                KeyboardDetector keyboardDetector = (KeyboardDetector) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(keyboardDetector);
                return keyboardDetector;
            case 14:
                InputController inputController = (InputController) delegate.get();
                holder.getClass();
                // As in kind 6, a fresh hub and binding each call, here with 0 as the hub's second
                // argument; a null controller is not checked.
                return new InputBinding(new CallbackHub(inputController, 0));
            case 15:
                LayoutSpec layoutSpec = (LayoutSpec) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(layoutSpec);
                return layoutSpec;
            case 16:
                NotificationBuilder notificationBuilder = (NotificationBuilder) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(notificationBuilder);
                return notificationBuilder;
            case 17:
                RemoteConfig remoteConfig = (RemoteConfig) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(remoteConfig);
                return remoteConfig;
            case 18:
                RecordStore recordStore = (RecordStore) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(recordStore);
                return recordStore;
            case 19:
                ActivityHolder activityHolder = (ActivityHolder) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(activityHolder);
                return activityHolder;
            case 20:
                // The cast still runs, so a delegate that returns a value other than a Platform
                // throws ClassCastException here even though the value is dropped.
                Platform platform = (Platform) delegate.get();
                holder.getClass();
                // The platform is fetched only for its side effects; the color does not depend on
                // it.
                return new ColorHolder(Color.WHITE);
            case 21:
                EffectSet effectSet = (EffectSet) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(effectSet);
                return effectSet;
            default:
                // Reached for negative kinds and kinds above 21, for example -1 or 22; the
                // delegate must then return a DeviceDetector.
                DeviceDetector deviceDetector = (DeviceDetector) delegate.get();
                holder.getClass();
                util.BitMask.checkNotNull(deviceDetector);
                return deviceDetector;
        }
    }
}
