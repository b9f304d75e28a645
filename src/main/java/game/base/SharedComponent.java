package game.base;

/**
 * A component shared by the holders built from it.
 */
public final class SharedComponent {
}
