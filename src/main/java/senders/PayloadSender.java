package senders;

/**
 * Sends an event payload.
 */
public interface PayloadSender {
    void sendPayload(byte[] bytes);
}
