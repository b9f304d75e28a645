/*
 * Builds one of several app objects from three injected providers, chosen by the kind fixed at
 * construction. Each get() calls only the providers its kind needs and casts each result, so a
 * slot that supplies the wrong type fails with a ClassCastException. Any kind without its own
 * case, including unlisted numbers, produces a FirebaseLogger.
 */
package triple;

import javax.inject.Provider;

import android.app.Activity;

import app.analytics.FirebaseLogger;
import app.analytics.GameAnalyticsHandler;
import app.billing2.Options;
import app.build.PlatformBinding;
import app.billing2.ServiceHolder;
import app.factory.PieceCharMap;
import app.game.BoardLayout;
import app.game.WidgetFactory;
import app.game2.EventNameFormatter;
import app.game3.GameStateHolder;
import app.game3.PayloadProvider;
import app.game3.TurnAdvancer;
import app.game3.TurnTimer;
import app.json.JsonCodec;
import app.ops.SafeRunner;
import app.play.GamesContext;
import app.promo.DeviceDetector;
import app.promo.GameSelector;
import app.rank.RankFinder;
import app.report.Reporter;
import app.sound.SoundSettings;
import app.storage.BlobHolder;
import app.storage.ClockSource;
import events.EventBus;
import game.board.BoardView;
import game.board.CellFlipper;
import app.loader.LoaderB;
import logging.LoggerFactory;
import store.StateStore;

/**
 * A factory of three providers: kind picks the product and fixes what each slot must supply. Each
 * get() builds a new product from the slots' current values.
 */
public final class TriProvider implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int kind;

    public TriProvider(Provider first, Provider second, Provider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Slots are not always read in first-second-third order, and several kinds swap or skip
        // them, so check each case before rewiring a slot.
        switch (kind) {
            case 1:
                return new BoardLayout((LoggerFactory) first.get(), (WidgetFactory) second.get(),
                        (DeviceDetector) third.get());
            case 2:
                return new CellFlipper((GameStateHolder) first.get(), (TurnAdvancer) second.get(),
                        (BoardView) third.get());
            // Only the third slot is read here; the first and second providers are never called
            // for this kind.
            case 7:
                // The blob preferences of the platform.
                return new BlobHolder((PlatformBinding) third.get());
            // Java evaluates arguments left to right, so second.get() runs before first.get()
            // here.
            case 8:
                return new ClockSource((PlatformBinding) second.get(), (EventBus) first.get());
            case 11:
                // The autosave takes the current state from the payload provider.
                PayloadProvider payloadProvider = (PayloadProvider) first.get();
                // The payload provider is resolved once, so the timer keeps reading states from
                // that one instance; the third slot is unused.
                return new TurnTimer(payloadProvider::currentState, (StateStore) second.get());
            case 12:
                return new GamesContext((LoggerFactory) first.get(), (Activity) second.get(),
                        (SafeRunner) third.get());
            // No slot is read, but each call still yields a new GameSelector.
            case 13:
                return new GameSelector();
            case 14:
                return new ServiceHolder((PieceCharMap) first.get(), (Options) second.get(), (LoaderB) third.get());
            case 15:
                // The game history store: the codec turns states into bytes kept in the blob store.
                return new Reporter((LoggerFactory) first.get(), (BlobHolder) third.get(), (JsonCodec) second.get());
            case 16:
                // The third slot is read before the second, and the first is never called.
                return new SoundSettings((PlatformBinding) third.get(), (EventBus) second.get());
            case 18:
                return new GameAnalyticsHandler((FirebaseLogger) first.get(), (RankFinder) second.get(),
                        (EventNameFormatter) third.get());
            // Every kind without a case above, such as 3 or 17, ends here and builds a
            // FirebaseLogger.
            default:
                return new FirebaseLogger((LoggerFactory) first.get(), (Activity) second.get(),
                        (DeviceDetector) third.get());
        }
    }
}
