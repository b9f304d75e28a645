package composite;

import javax.inject.Provider;

import com.rensalix.sittuyin.GameController;
import com.rensalix.sittuyin.SessionHolder;

import app.game3.EndGameHandler;
import app.game3.GameManager;
import app.game3.GameSession;
import app.game3.GameStarter;
import app.game3.GameStateHolder;
import app.game3.PayloadProvider;
import app.game3.PlayerProvider;
import app.game3.TurnAdvancer;
import app.loader.LoaderB;
import app.rating.RatingPrompt;
import app.report.Reporter;
import events.EventBus;
import logging.LoggerFactory;

/**
 * A factory of thirteen providers: kind 0 gives the game menu's rating prompt, any other kind builds
 * the game manager, each get() a new one from the slots' current values.
 */
public final class CompositeFactory implements Provider {
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final Provider p6;
    public final Provider p7;
    public final Provider p8;
    public final Provider p9;
    public final Provider p10;
    public final Provider p11;
    public final Provider p12;
    public final Provider p13;
    public final int kind;

    public CompositeFactory(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7,
            Provider p8, Provider p9, Provider p10, Provider p11, Provider p12, Provider p13, int kind) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
        this.p11 = p11;
        this.p12 = p12;
        this.p13 = p13;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // The game menu only checks that the rating prompt is there; none of its members is
                // read.
                return new RatingPrompt() {
                };
            default:
                return new GameManager((LoggerFactory) p1.get(), (GameController) p2.get(), (Reporter) p3.get(),
                        (PlayerProvider) p4.get(), (LoaderB) p5.get(), (PayloadProvider) p6.get(),
                        (TurnAdvancer) p7.get(), (GameSession) p8.get(), (GameStateHolder) p9.get(),
                        (EndGameHandler) p10.get(), (GameStarter) p11.get(), (SessionHolder) p12.get(),
                        (EventBus) p13.get());
        }
    }
}
