package screens;

/**
 * The results screen's formatter value (PairFactory kind 3); the screen host only resolves it.
 */
public final class BlankScreen {
}
