package app.game;

import javax.inject.Provider;

/**
 * Holds the providers of what the shop screen is built with, in the order of its constructor; the screen
 * host asks each one when it builds the screen. Every provider must be present.
 */
public final class ShopScreenFactory {
    public final Provider skinProvider;
    public final Provider translatorProvider;
    public final Provider platformProvider;
    public final Provider messageServiceProvider;
    public final Provider analyticsServiceProvider;

    public ShopScreenFactory(
            Provider skinProvider,
            Provider translatorProvider,
            Provider platformProvider,
            Provider messageServiceProvider,
            Provider analyticsServiceProvider) {
        checkNotNull(1, skinProvider);
        this.skinProvider = skinProvider;
        checkNotNull(2, translatorProvider);
        this.translatorProvider = translatorProvider;
        checkNotNull(3, platformProvider);
        this.platformProvider = platformProvider;
        checkNotNull(4, messageServiceProvider);
        this.messageServiceProvider = messageServiceProvider;
        checkNotNull(5, analyticsServiceProvider);
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    /** Fails with the 1-based position of a missing argument. */
    public static void checkNotNull(int index, Object value) {
        if (value == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }
}
