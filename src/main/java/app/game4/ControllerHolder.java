/*
 * Wraps one GameController in a final field that is set once by the constructor.
 */
package app.game4;

public final class ControllerHolder {

  /** The game controller. */
  public final GameController controller;

  public ControllerHolder(GameController controller) {
    this.controller = controller;
  }
}
