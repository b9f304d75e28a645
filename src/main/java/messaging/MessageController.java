package messaging;

/**
 * Shows in-app messages; holds what is shown.
 */
public final class MessageController {
    public final DisplayState displayState = new DisplayState();
}
