/*
 * Immutable event that reports a coin balance together with a change amount, and its type is
 * always COIN_BALANCE_CHANGED.
 */
package events;

public final class CoinBalanceChangedEvent implements TypedEvent {
    public final int balance;
    public final int delta;

    public CoinBalanceChangedEvent(int balance, int delta) {
        this.balance = balance;
        this.delta = delta;
    }

    @Override
    public final EventType getType() {
        return EventType.COIN_BALANCE_CHANGED;
    }
}
