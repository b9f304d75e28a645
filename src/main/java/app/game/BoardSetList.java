package app.game;

import collect.IterableSource;

import java.util.List;

public final class BoardSetList {
    public final List<BoardItem> sets;

    /**
     * The board chooser model and screen both read this sets field directly.
     */
    public BoardSetList(IterableSource sets) {
        this.sets = sets;
    }
}
