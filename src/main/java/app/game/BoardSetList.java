/*
 * Holds the board items that BoardChooserScreen reads through its chooser's sets field.
 */
package app.game;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class BoardSetList {
    public final List<BoardItem> sets;

    public BoardSetList(ImmutableList sets) {
        this.sets = sets;
    }
}
