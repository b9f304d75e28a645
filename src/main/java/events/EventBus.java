/*
 * Keeps an ordered list of listeners and delivers each event synchronously to all of them, or
 * later through the supplied executor. Sticky events are remembered, so a listener registered
 * afterwards still receives them in posting order when it registers.
 */
package events;

import app.factory.ViewRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class EventBus {
    public final ArrayList listeners = new ArrayList();
    /**
     * Never cleared here, so it grows with each postSticky call, and every later listener replays
     * the whole list.
     */
    public final ArrayList stickyEvents = new ArrayList();
    public final Executor executor;

    public EventBus(Executor executor) {
        this.executor = executor;
    }

    // Registers the listener and replays every sticky event posted so far
    public final void addListener(EventListener2 eventListener2) {
        this.listeners.add(eventListener2);
        Iterator it = this.stickyEvents.iterator();
        while (it.hasNext()) {
            eventListener2.onEvent((AnalyticsEvent) it.next());
        }
    }

    public final void dispatch(AnalyticsEvent analyticsEvent) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((EventListener2) it.next()).onEvent(analyticsEvent);
        }
    }

    public final void postSticky(AnalyticsEvent analyticsEvent) {
        dispatch(analyticsEvent);
        this.stickyEvents.add(analyticsEvent);
    }

    public final void postAsync(TypedEvent typedEvent) {
        this.executor.execute(new ViewRunnable(11, this, typedEvent));
    }
}
