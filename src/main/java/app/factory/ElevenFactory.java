package app.factory;

import javax.inject.Provider;

import com.rensalix.sittuyin.GameController;
import com.rensalix.sittuyin.HintDisplay;
import com.rensalix.sittuyin.PieceView;
import com.rensalix.sittuyin.SittuyinBoardPresenter;
import com.rensalix.sittuyin.StateHolder;

import java.util.concurrent.Executor;

import app.editor.BoardControllerFactory;
import app.game.screen.Selection;
import app.game3.ClockUpdater;
import app.game3.EndGameHandler;
import app.game3.GameFlow;
import app.game3.GameSession;
import app.game3.GameStateHolder;
import app.game3.PlayerProvider;
import app.game3.Region;
import app.game3.TurnAdvancer;
import app.game3.TurnTimer;
import app.loader.LoaderB;
import app.promo.GamesByPlatform;
import app.promo.StoreActions;
import events.EventBus;
import game.board.CellFlipper;
import menu.AiSettingsHolder;
import menu.DifficultyOptions;
import menu.MenuBuilder;
import board.EmptyHolder1;
import match.MatchService;
import screen.ScreenState;

/**
 * A factory of eleven providers: kind picks the product and fixes what each slot must supply. Each
 * get() builds a new product from the slots' current values; the board controller factory takes
 * the providers themselves.
 */
public final class ElevenFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;
    public final Provider eighth;
    public final Provider ninth;
    public final Provider tenth;
    public final Provider eleventh;
    public final int kind;

    public ElevenFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth,
            Provider sixth, Provider seventh, Provider eighth, Provider ninth, Provider tenth, Provider eleventh,
            int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // The game services only hold the task factory; none of its members is read, so the
                // ads, purchase and share services it was built from are not asked for here.
                return new TaskFactory() {
                };
            case 1:
                return new MenuBuilder((Executor) first.get(), (EmptyHolder1) second.get(), (LoaderB) third.get(),
                        (EventBus) fourth.get(), (Selection) fifth.get(), (ScreenState) sixth.get(),
                        (GamesByPlatform) seventh.get(), (StoreActions) eighth.get(), (DifficultyOptions) ninth.get(),
                        (AiSettingsHolder) tenth.get(), (MatchService) eleventh.get());
            case 2:
                return new BoardControllerFactory(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth,
                        tenth, eleventh);
            case 3:
                // The tenth slot goes in unresolved: the advancer asks it for the controller holder
                // when it needs one.
                return new TurnAdvancer((GameController) first.get(), (PlayerProvider) second.get(),
                        (LoaderB) third.get(), (ClockUpdater) fourth.get(), (GameStateHolder) fifth.get(),
                        (TurnTimer) sixth.get(), (EndGameHandler) seventh.get(), (GameFlow) eighth.get(),
                        (Region) ninth.get(), tenth, (EventBus) eleventh.get());
            default:
                // The ninth slot (the board input) goes in unresolved.
                return new app.game4.GameController((logging.LoggerFactory) first.get(), (GameSession) second.get(),
                        (SittuyinBoardPresenter) third.get(), (PieceView) fourth.get(), (EventBus) fifth.get(),
                        (CellFlipper) sixth.get(), (GameFlow) seventh.get(), (HintDisplay) eighth.get(), ninth,
                        (StateHolder) tenth.get(), (TurnAdvancer) eleventh.get());
        }
    }
}
