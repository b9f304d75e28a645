package inapp;

/**
 * What triggers a campaign: an analytics event by name, or a fixed trigger.
 */
public final class TriggerCondition {
    public final Event event;
    public final Object trigger;

    public TriggerCondition(Event event, Object trigger) {
        this.event = event;
        this.trigger = trigger;
    }

    public Event event() {
        return event;
    }

    public Object trigger() {
        return trigger;
    }

    /** An analytics event by name. */
    public static final class Event {
        public final String name;

        public Event(String name) {
            this.name = name == null ? "" : name;
        }

        public String getName() {
            return name;
        }
    }
}
