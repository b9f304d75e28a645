package cache;

/**
 * A part the installations controller is given (controller.Controller2).
 */
public final class Listener {
}
