/*
 * Gathers eleven providers and rejects any null one at construction, so a missing binding fails
 * here, before any provider is asked for a value. Nothing is fetched from a provider in this
 * class; each is kept as given in a public final field for the screen host to ask later.
 */
package app.editor;

import javax.inject.Provider;

/**
 * Holds the providers of what the board editor is built with, in the order of its constructor; the screen
 * host asks each one when it builds the screen. Every provider must be present.
 */
public final class BoardControllerFactory {
    public final Provider loggerFactoryProvider;
    public final Provider skinProvider;
    public final Provider eventBusProvider;
    public final Provider dimensionProvider;
    public final Provider moveHighlighterProvider;
    public final Provider pieceCatalogProvider;
    public final Provider pieceLocatorProvider;
    public final Provider capturedPiecesViewProvider;
    public final Provider editorPaletteProvider;
    public final Provider pieceChooserProvider;
    public final Provider promotionRulesProvider;

    /**
     * Each argument is checked just before it is stored, in parameter order, so the exception
     * names the first null one; with the 3rd and 7th both null, index 3 is reported.
     */
    public BoardControllerFactory(
            Provider loggerFactoryProvider,
            Provider skinProvider,
            Provider eventBusProvider,
            Provider dimensionProvider,
            Provider moveHighlighterProvider,
            Provider pieceCatalogProvider,
            Provider pieceLocatorProvider,
            Provider capturedPiecesViewProvider,
            Provider editorPaletteProvider,
            Provider pieceChooserProvider,
            Provider promotionRulesProvider) {
        // Index 1 stands for the first parameter; keep these numbers in step with the parameter
        // order if a provider is added or moved.
        checkNotNull(1, loggerFactoryProvider);
        this.loggerFactoryProvider = loggerFactoryProvider;
        checkNotNull(2, skinProvider);
        this.skinProvider = skinProvider;
        checkNotNull(3, eventBusProvider);
        this.eventBusProvider = eventBusProvider;
        checkNotNull(4, dimensionProvider);
        this.dimensionProvider = dimensionProvider;
        checkNotNull(5, moveHighlighterProvider);
        this.moveHighlighterProvider = moveHighlighterProvider;
        checkNotNull(6, pieceCatalogProvider);
        this.pieceCatalogProvider = pieceCatalogProvider;
        checkNotNull(7, pieceLocatorProvider);
        this.pieceLocatorProvider = pieceLocatorProvider;
        checkNotNull(8, capturedPiecesViewProvider);
        this.capturedPiecesViewProvider = capturedPiecesViewProvider;
        checkNotNull(9, editorPaletteProvider);
        this.editorPaletteProvider = editorPaletteProvider;
        checkNotNull(10, pieceChooserProvider);
        this.pieceChooserProvider = pieceChooserProvider;
        checkNotNull(11, promotionRulesProvider);
        this.promotionRulesProvider = promotionRulesProvider;
    }

    /** Fails with the 1-based position of a missing argument. */
    public static void checkNotNull(int index, Object value) {
        // Throws NullPointerException whose message ends with the index, for example Argument
        // index: 5 for a null moveHighlighterProvider; any non-null value passes, whatever its
        // type.
        if (value == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }
}
