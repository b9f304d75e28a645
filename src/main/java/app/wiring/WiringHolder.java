package app.wiring;

/**
 * The dispatcher that wiring work is posted to.
 */
public final class WiringHolder {
    public final Object dispatcher;

    public WiringHolder(Object dispatcher) {
        this.dispatcher = dispatcher;
    }
}
