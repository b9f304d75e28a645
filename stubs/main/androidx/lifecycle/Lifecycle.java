// Stand-in for androidx.lifecycle.Lifecycle (androidx is not served here): the events of an owner's
// lifecycle, sent to its observers in order; an observer added late is first brought up to the current state.
package androidx.lifecycle;

import java.util.ArrayList;

public class Lifecycle {
    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
    }

    private final LifecycleOwner owner;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();
    // How many of ON_CREATE, ON_START, ON_RESUME are in force.
    private int level;

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void addObserver(LifecycleEventObserver observer) {
        observers.add(observer);
        for (int i = 0; i < level; i++) {
            observer.onStateChanged(owner, Event.values()[i]);
        }
    }

    public void handleLifecycleEvent(Event event) {
        level = event.ordinal() <= Event.ON_RESUME.ordinal() ? event.ordinal() + 1 : Event.ON_DESTROY.ordinal() - event.ordinal();
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, event);
        }
    }
}
