/*
 * Stores twenty-three providers for the game menu, each checked for null and kept without calling
 * get, so nothing the menu needs is built at construction. The checks run in parameter order and
 * stop at the first null, so one missing provider prevents the whole object and leaves later
 * arguments unexamined. Every field is final and assigned once, which lets a caller read the
 * providers at any later time and resolve each one when it needs the value.
 */
package app.game;

import javax.inject.Provider;

/**
 * Holds the providers of what the game menu (MainMenuScreen) is built with, in the order of its constructor; the screen
 * host asks each one when it builds the screen. Every provider must be present.
 */
public final class GameMenuFactory {
    /**
     * The fields follow the constructor's parameter order. All are typed only as Provider, so the
     * names are the only hint of what each one yields.
     */
    public final Provider translatorProvider;
    public final Provider skinProvider;
    public final Provider platformProvider;
    public final Provider hostConfigProvider;
    public final Provider playerModeProvider;
    public final Provider licenseStateProvider;
    public final Provider loggerFactoryProvider;
    public final Provider menuStyleProvider;
    public final Provider menuLayoutProvider;
    public final Provider menuButtonsProvider;
    public final Provider dialogFactoryProvider;
    public final Provider screenTransitionsProvider;
    public final Provider matchServiceProvider;
    public final Provider timerViewProvider;
    public final Provider premiumOfferProvider;
    public final Provider statsRecorderProvider;
    public final Provider eventBusProvider;
    public final Provider eventTrackerProvider;
    public final Provider purchaseManagerProvider;
    public final Provider ratingPromptProvider;
    public final Provider localeProvider;
    public final Provider demoScriptProvider;
    public final Provider messageServiceProvider;

    /**
     * Every parameter has the same type, so swapping two arguments still compiles and passes the
     * null checks; the mix-up appears only when a provider is resolved.
     */
    public GameMenuFactory(
            Provider translatorProvider,
            Provider skinProvider,
            Provider platformProvider,
            Provider hostConfigProvider,
            Provider playerModeProvider,
            Provider licenseStateProvider,
            Provider loggerFactoryProvider,
            Provider menuStyleProvider,
            Provider menuLayoutProvider,
            Provider menuButtonsProvider,
            Provider dialogFactoryProvider,
            Provider screenTransitionsProvider,
            Provider matchServiceProvider,
            Provider timerViewProvider,
            Provider premiumOfferProvider,
            Provider statsRecorderProvider,
            Provider eventBusProvider,
            Provider eventTrackerProvider,
            Provider purchaseManagerProvider,
            Provider ratingPromptProvider,
            Provider localeProvider,
            Provider demoScriptProvider,
            Provider messageServiceProvider) {
        // Each check runs before its field is stored, so the first null throws before any later
        // field is set. The index is the parameter's 1-based position; a null eventBusProvider,
        // for example, reports 17.
        checkNotNull(1, translatorProvider);
        this.translatorProvider = translatorProvider;
        checkNotNull(2, skinProvider);
        this.skinProvider = skinProvider;
        checkNotNull(3, platformProvider);
        this.platformProvider = platformProvider;
        checkNotNull(4, hostConfigProvider);
        this.hostConfigProvider = hostConfigProvider;
        checkNotNull(5, playerModeProvider);
        this.playerModeProvider = playerModeProvider;
        checkNotNull(6, licenseStateProvider);
        this.licenseStateProvider = licenseStateProvider;
        checkNotNull(7, loggerFactoryProvider);
        this.loggerFactoryProvider = loggerFactoryProvider;
        checkNotNull(8, menuStyleProvider);
        this.menuStyleProvider = menuStyleProvider;
        checkNotNull(9, menuLayoutProvider);
        this.menuLayoutProvider = menuLayoutProvider;
        checkNotNull(10, menuButtonsProvider);
        this.menuButtonsProvider = menuButtonsProvider;
        checkNotNull(11, dialogFactoryProvider);
        this.dialogFactoryProvider = dialogFactoryProvider;
        checkNotNull(12, screenTransitionsProvider);
        this.screenTransitionsProvider = screenTransitionsProvider;
        checkNotNull(13, matchServiceProvider);
        this.matchServiceProvider = matchServiceProvider;
        checkNotNull(14, timerViewProvider);
        this.timerViewProvider = timerViewProvider;
        checkNotNull(15, premiumOfferProvider);
        this.premiumOfferProvider = premiumOfferProvider;
        checkNotNull(16, statsRecorderProvider);
        this.statsRecorderProvider = statsRecorderProvider;
        // Index and parameter must stay in step; inserting a parameter in the middle shifts every
        // later index by one.
        checkNotNull(17, eventBusProvider);
        this.eventBusProvider = eventBusProvider;
        checkNotNull(18, eventTrackerProvider);
        this.eventTrackerProvider = eventTrackerProvider;
        checkNotNull(19, purchaseManagerProvider);
        this.purchaseManagerProvider = purchaseManagerProvider;
        checkNotNull(20, ratingPromptProvider);
        this.ratingPromptProvider = ratingPromptProvider;
        checkNotNull(21, localeProvider);
        this.localeProvider = localeProvider;
        checkNotNull(22, demoScriptProvider);
        this.demoScriptProvider = demoScriptProvider;
        // The last index, 23, equals the parameter count, so a new parameter needs the next index
        // and its own check.
        checkNotNull(23, messageServiceProvider);
        this.messageServiceProvider = messageServiceProvider;
    }

    /** Fails with the 1-based position of a missing argument. */
    public static void checkNotNull(int index, Object value) {
        // Only a null provider is rejected. A provider whose get returns null still passes,
        // because get is never called here.
        if (value == null) {
            // The message ends with the position, so the failing argument can be found without a
            // debugger.
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }
}
