package delivery;

import java.util.ArrayList;
import java.util.List;

import completion.CompletionCallback;

import payloads.EventPayload;

/**
 * Sends event payloads; here they are kept, as no backend is reached.
 */
public final class EventTransport {
    public final List<EventPayload> sent = new ArrayList<>();

    public void send(EventPayload payload, CompletionCallback callback) {
        sent.add(payload);
        callback.onSchedule(null);
    }
}
