package com.rensalix.sittuyin;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rensalix.serializable.tile.Coordinate;

/**
 * The marker shown over the cell a dragged piece would go to, and that cell.
 */
public final class SelectionOverlay {
    public final Actor marker;
    public Coordinate target;

    public SelectionOverlay(Actor marker) {
        this.marker = marker;
    }
}
