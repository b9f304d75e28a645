package app.storage;

import com.badlogic.gdx.Preferences;

/**
 * Holds the primitive preferences of a platform, opened on first use.
 */
public class PrimitiveHolder {
    public final Object context;
    public Preferences primitive;

    public PrimitiveHolder(Object context) {
        this.context = context;
    }

    /** As the object graph builds it (PairFactory kind 7): the bus goes unused. */
    public PrimitiveHolder(Object bus, Object context) {
        this(context);
    }
}
