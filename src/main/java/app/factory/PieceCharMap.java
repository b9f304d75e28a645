package app.factory;

/**
 * The value the ads holder (app.billing2.ServiceHolder) keeps; the app module provides a new one
 * (AppModuleBinding kind 10). It has no state.
 */
public final class PieceCharMap {
}
