/*
 * Stores twelve providers in public final fields after checking each for null, and offers the
 * static checkNotNull that does the check. The constructor alternates a check with an assignment
 * in parameter order, so the first null argument stops construction before any later argument is
 * looked at. No provider's get() is called here. checkNotNull is public and static, so other code
 * can raise the same message format.
 */
package app.game;

import javax.inject.Provider;

/**
 * Holds the providers of what the results screen is built with, in the order of its constructor; the screen
 * host asks each one when it builds the screen. Every provider must be present.
 */
public final class ResultsScreenFactory {
    /**
     * Each field is assigned once in the constructor and is non-null on any instance whose
     * construction finished.
     */
    public final Provider licenseStateProvider;
    public final Provider skinProvider;
    public final Provider eventBusProvider;
    public final Provider scoreBoardProvider;
    public final Provider screenTransitionsProvider;
    public final Provider eventTrackerProvider;
    public final Provider shareServiceProvider;
    public final Provider pieceChooserProvider;
    public final Provider promotionRulesProvider;
    public final Provider resignRulesProvider;
    public final Provider resultFormatterProvider;
    public final Provider resultSoundsProvider;

    /**
     * With a null fifth argument, checks 1 to 4 pass and checkNotNull(5, null) throws with index
     * 5. The fields from screenTransitionsProvider on are never set, and no instance is returned.
     */
    public ResultsScreenFactory(
            Provider licenseStateProvider,
            Provider skinProvider,
            Provider eventBusProvider,
            Provider scoreBoardProvider,
            Provider screenTransitionsProvider,
            Provider eventTrackerProvider,
            Provider shareServiceProvider,
            Provider pieceChooserProvider,
            Provider promotionRulesProvider,
            Provider resignRulesProvider,
            Provider resultFormatterProvider,
            Provider resultSoundsProvider) {
        // The index passed is the parameter's 1-based position; keep the numbers in step if
        // parameters are reordered or added.
        checkNotNull(1, licenseStateProvider);
        this.licenseStateProvider = licenseStateProvider;
        checkNotNull(2, skinProvider);
        this.skinProvider = skinProvider;
        checkNotNull(3, eventBusProvider);
        this.eventBusProvider = eventBusProvider;
        checkNotNull(4, scoreBoardProvider);
        this.scoreBoardProvider = scoreBoardProvider;
        checkNotNull(5, screenTransitionsProvider);
        this.screenTransitionsProvider = screenTransitionsProvider;
        checkNotNull(6, eventTrackerProvider);
        this.eventTrackerProvider = eventTrackerProvider;
        checkNotNull(7, shareServiceProvider);
        this.shareServiceProvider = shareServiceProvider;
        checkNotNull(8, pieceChooserProvider);
        this.pieceChooserProvider = pieceChooserProvider;
        checkNotNull(9, promotionRulesProvider);
        this.promotionRulesProvider = promotionRulesProvider;
        checkNotNull(10, resignRulesProvider);
        this.resignRulesProvider = resignRulesProvider;
        checkNotNull(11, resultFormatterProvider);
        this.resultFormatterProvider = resultFormatterProvider;
        checkNotNull(12, resultSoundsProvider);
        this.resultSoundsProvider = resultSoundsProvider;
    }

    /** Fails with the 1-based position of a missing argument. */
    public static void checkNotNull(int index, Object value) {
        // Only null fails; any non-null object, of whatever type, passes.
        if (value == null) {
            // The index is appended to the fixed text, so a missing resultSoundsProvider gives a
            // message ending in index 12.
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }
}
