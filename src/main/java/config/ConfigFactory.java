package config;

import events.PassiveEvent;
import events.RemoveAdsPurchasedEvent;
import events.ScreenResizedEvent;
import events.SilentEvent;
import events.TwoPlayerGameEndedEvent;

import predicates.EventFilter;

/**
 * The event filters of the ads and purchase listeners, by kind: 13 the game is created (a
 * purchase may be credited), 15 ads were removed, 16 the UI is ready (ads are set up), 17 a game
 * ended (a fullscreen ad may show), 22 the screen was sized (the banner is sized and started).
 * Any other kind matches nothing.
 */
public final class ConfigFactory implements EventFilter {
    public final int kind;

    public ConfigFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean matches(Object event) {
        switch (kind) {
            case 13:
                return event instanceof SilentEvent;
            case 15:
                return event instanceof RemoveAdsPurchasedEvent;
            case 16:
                return event instanceof PassiveEvent;
            case 17:
                return event instanceof TwoPlayerGameEndedEvent;
            case 22:
                return event instanceof ScreenResizedEvent;
            default:
                return false;
        }
    }
}
