package app.factory;

import java.util.ArrayDeque;

/**
 * A board's queue of events to handle on the next frame.
 */
public final class Board {
    public final EventQueue eventQueue = new EventQueue();

    /** Events waiting to be handled, in order. */
    public static final class EventQueue {
        public final ArrayDeque<Object> events = new ArrayDeque<>();

        public void enqueue(Object event) {
            events.add(event);
        }
    }
}
