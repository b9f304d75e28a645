/*
 * Holds five providers that must all be non-null, checks them in constructor order, and exposes
 * each one again under a second field name so callers can read either name. The static checks
 * throw NullPointerException carrying the argument's one-based index, and requireArgument is only
 * another entry point to the same check.
 */
package app.player;

import javax.inject.Provider;


public final class ComponentBundle {
    public final Provider sideProvider;
    public final Provider profileProvider;
    public final Provider boardProvider;
    public final Provider clockProvider;
    public final Provider listenerProvider;
    // The five providers in order, under the names PlayerProvider reads for a network player.
    public final Provider loggerFactoryProvider;
    public final Provider channelProvider;
    public final Provider payloadProviderSource;
    public final Provider stateHolderProvider;
    public final Provider coordinatorProvider;

    /**
     * Each argument is checked before its field is set, so the first null stops construction; e.g.
     * a null boardProvider fails with index 3 after the first two pass.
     */
    public ComponentBundle(Provider sideProvider, Provider profileProvider, Provider boardProvider, Provider clockProvider, Provider listenerProvider) {
        checkNotNull(1, sideProvider);
        this.sideProvider = sideProvider;
        checkNotNull(2, profileProvider);
        this.profileProvider = profileProvider;
        checkNotNull(3, boardProvider);
        this.boardProvider = boardProvider;
        checkNotNull(4, clockProvider);
        this.clockProvider = clockProvider;
        checkNotNull(5, listenerProvider);
        this.listenerProvider = listenerProvider;
        // The alias fields hold the same instances as the first five, so both names always see one
        // provider.
        this.loggerFactoryProvider = sideProvider;
        this.channelProvider = profileProvider;
        this.payloadProviderSource = boardProvider;
        this.stateHolderProvider = clockProvider;
        this.coordinatorProvider = listenerProvider;
    }

    public static void requireArgument(int index, Object argument) {
        checkNotNull(index, argument);
    }

    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }
}
