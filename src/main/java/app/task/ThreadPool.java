package app.task;

import events.CoinBalanceChangedEvent;
import events.EventType;
import events.TypedEvent;
import predicates.EventFilter;

/**
 * Event filters by kind. Kind 3 takes what changes the profile page: the coin balance or a
 * player's avatar.
 */
public final class ThreadPool implements EventFilter {
    public final int kind;

    public ThreadPool(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean matches(Object value) {
        if (kind == 3) {
            return value instanceof CoinBalanceChangedEvent
                    || value instanceof TypedEvent && ((TypedEvent) value).getType() == EventType.PLAYER_AVATAR_CHANGED;
        }
        return false;
    }
}
