package holder;

/**
 * Holds a value set later.
 */
public class ValueHolder {
    public Object value;

    /** Holds the value (the app module's holder receives the ad manager once it is built). */
    public void set(Object value) {
        this.value = value;
    }
}
