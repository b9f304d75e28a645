package app.promo;

/**
 * The promotion manager the game holds (AppModuleBinding 2 provides it); it carries no state.
 */
public final class Indexer {
}
