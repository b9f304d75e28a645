/*
 * Holds the sound set items that both the chooser model and the chooser screen read.
 */
package app.game;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class SoundSetList {
    public final List<SoundSetItem> sets;

    public SoundSetList(ImmutableList sets) {
        this.sets = sets;
    }
}
