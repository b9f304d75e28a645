/*
 * Picks one product by kind and feeds it the seven slots by position, so first to seventh map onto
 * the product's constructor parameters in order. For the kinds that build from values, Java
 * evaluates the arguments left to right, so the seven get() calls and any side effects they have
 * run from first to seventh. Kind 14 reads none of the slots. Nothing is cached, and every call
 * returns a new product.
 */
package combine;

import javax.inject.Provider;

import java.util.concurrent.Executor;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.sittuyin.GameServiceHolder;
import com.rensalix.sittuyin.HintDisplay;
import com.rensalix.sittuyin.ModuleDependencies;

import ads.AdFreeChecker;
import app.build.PlatformBinding;
import app.clock.ClockSyncer;
import app.game.DrawScreenFactory;
import app.game.EndScreenFactory;
import app.game.MainController;
import app.game.ModeScreenFactory;
import app.game.PromotionScreenFactory;
import app.game.ResignScreenFactory;
import app.game.SettingsScreenFactory;
import app.game.SevenDependencyHolderC;
import app.game.SoundSetChooserModel;
import app.game.SoundSetList;
import app.game3.BoardFactory;
import app.game3.ClockUpdater;
import app.game3.EndGameHandler;
import app.game3.GameFlow;
import app.game3.GameSession;
import app.game3.GameStateHolder;
import app.game3.PlayerProvider;
import app.game3.TimeSource;
import app.loader.LoaderB;
import app.play.GameService;
import app.player.ComponentBundle;
import app.promo.DeviceDetector;
import app.promo.GameState;
import app.purchase.EntitlementId;
import app.purchase.PurchaseListener;
import app.storage.ClockSource;
import app.tasks.TaskRunner;
import boardgame.BoardGame;
import boardgame.Game;
import config.ConfigHolder;
import events.EventBus;
import game.GameRules;
import game.board.CellFlipper;
import logging.LoggerFactory;

/**
 * A factory of seven providers: kind picks the product and fixes what each slot must supply. The
 * screen factories and the avatar holder take the providers themselves; the other kinds build a
 * new product from the slots' current values on each get().
 */
public final class ProviderCombiner implements Provider {
    /**
     * What each slot must supply depends on kind: for kind 10, for example, first must give a
     * LoggerFactory and seventh a BoardGame.
     */
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;
    /**
     * Set once in the constructor and read only by get(), with no range check.
     */
    public final int kind;

    /**
     * Stores the providers without calling them, so no dependency is resolved until get(); null
     * slots are not rejected here.
     */
    public ProviderCombiner(Provider first, Provider second, Provider third, Provider fourth, Provider fifth,
            Provider sixth, Provider seventh, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each case casts slot values to the product's parameter types. A slot of the wrong type
        // throws ClassCastException at its cast, after the earlier slots have already been
        // queried.
        switch (kind) {
            case 1:
                // Passes the providers, not their values, so the screen factory decides when and
                // how often each one is queried.
                return new SettingsScreenFactory(first, second, third, fourth, fifth, sixth, seventh);
            case 2:
                return new ModeScreenFactory(first, second, third, fourth, fifth, sixth, seventh);
            case 3:
                return new EndScreenFactory(first, second, third, fourth, fifth, sixth, seventh);
            case 4:
                // The second and fourth slots are both cast to EventBus, and the seventh slot
                // takes a SoundSetList such as the one SharedProvider index 0 builds.
                return new SoundSetChooserModel((LoaderB) first.get(), (EventBus) second.get(),
                        (PlatformBinding) third.get(), (EventBus) fourth.get(), (DeviceDetector) fifth.get(),
                        (GameState) sixth.get(), (SoundSetList) seventh.get());
            case 5:
                return new ResignScreenFactory(first, second, third, fourth, fifth, sixth, seventh);
            case 6:
                return new PromotionScreenFactory(first, second, third, fourth, fifth, sixth, seventh);
            case 7:
                return new DrawScreenFactory(first, second, third, fourth, fifth, sixth, seventh);
            case 8:
                // The avatar settings' providers, resolved once per seat by ViewModelMap.
                return new SevenDependencyHolderC(first, second, third, fourth, fifth, sixth, seventh);
            case 10:
                // If the third slot is a ProviderCombiner of kind 11, each call here also builds a
                // fresh ClockUpdater through that slot.
                return new GameSession((LoggerFactory) first.get(), (ClockSyncer) second.get(),
                        (ClockUpdater) third.get(), (EndGameHandler) fourth.get(), (GameFlow) fifth.get(),
                        (LoaderB) sixth.get(), (BoardGame) seventh.get());
            case 11:
                // Three slots are cast to LoaderB, which SharedProvider creates anew for indexes 1
                // to 4 and 6. The sixth slot supplies a difficulty renderer, either the star form
                // or the word form.
                return new ClockUpdater((PlayerProvider) first.get(), (GameStateHolder) second.get(),
                        (GameFlow) third.get(), (LoaderB) fourth.get(), (LoaderB) fifth.get(),
                        (AIDifficultyRenderingConfigurator) sixth.get(), (LoaderB) seventh.get());
            case 12:
                // The second and fourth slots take values like those built by SittuyinQuadBinding
                // case 0 and SittuyinOptionBinding id 0.
                return new PlayerProvider((GameStateHolder) first.get(), (ModuleDependencies) second.get(),
                        (ComponentBundle) third.get(), (GameServiceHolder) fourth.get(), (GameFlow) fifth.get(),
                        (GameService) sixth.get(), (TaskRunner) seventh.get());
            case 13:
                return new TimeSource((LoggerFactory) first.get(), (GameService) second.get(),
                        (ConfigHolder) third.get(), (ClockSource) fourth.get(), (GameStateHolder) fifth.get(),
                        (GameRules) sixth.get(), (EventBus) seventh.get());
            case 14:
                // The game services only hold the board factory; none of its members is read.
                return new BoardFactory() {
                };
            case 15:
                // A new HintDisplay is built each time, from seven values fetched in slot order.
                return new HintDisplay((LoggerFactory) first.get(), (GameFlow) second.get(), (Game) third.get(),
                        (CellFlipper) fourth.get(), (AssetManager) fifth.get(), (EventBus) sixth.get(),
                        (LoaderB) seventh.get());
            default:
                // Kinds 0 and 9, every kind above 15 and every negative kind reach this branch.
                // The fifth and sixth slots are both cast to EventBus.
                return new PurchaseListener((LoggerFactory) first.get(), (EntitlementId) second.get(),
                        (AdFreeChecker) third.get(), (Executor) fourth.get(), (EventBus) fifth.get(),
                        (EventBus) sixth.get(), (MainController) seventh.get());
        }
    }
}
