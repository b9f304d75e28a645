package app.game;

import collect.IterableSource;

import java.util.List;

public final class SoundSetList {
    public final List<SoundSetItem> sets;

    /**
     * The chooser model and screen both read this sets field directly.
     */
    public SoundSetList(IterableSource sets) {
        this.sets = sets;
    }
}
