package app.model;

import app.holder.Holder;

/**
 * Points at the holder of the game model the board is laid out for.
 */
public final class ModelRef {
    public final Holder ref;

    public ModelRef(Holder ref) {
        this.ref = ref;
    }
}
