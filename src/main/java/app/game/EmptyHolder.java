/*
 * A final class with only a public no-argument constructor and no state.
 */
package app.game;

public final class EmptyHolder {
   public EmptyHolder() {
   }
}
