/*
 * An empty MenuExtras implementation with no fields or methods.
 */
package app.game;

public final class EmptyHolder3 implements MenuExtras {
}
