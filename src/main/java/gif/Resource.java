package gif;

/**
 * A loaded animated image: its drawable's state holder.
 */
public final class Resource {
    public final Holder holder;

    public Resource(Object state) {
        this.holder = new Holder(state);
    }

    /** Holds the drawable's state. */
    public static final class Holder {
        public final Object state;

        public Holder(Object state) {
            this.state = state;
        }
    }
}
