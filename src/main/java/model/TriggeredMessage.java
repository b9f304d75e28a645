package model;

/**
 * A message and the event that triggered it.
 */
public final class TriggeredMessage {
    public final MessageModel message;
    public final String triggeringEvent;

    public TriggeredMessage(MessageModel message, String triggeringEvent) {
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
