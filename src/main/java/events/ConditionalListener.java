/*
 * Dispatches on an integer kind and casts target and argument to the types that branch needs.
 * Kinds 0 and 1 run a Runnable, or pass the event to an EventHandler, when an EventFilter held in
 * target accepts it. Any other kind treats target as a CellGroup. On a RefreshViewEvent it focuses
 * and animates the matching cell, or a fallback cell, and it ignores other events.
 */
package events;

import app.game.screen.FocusStage;
import app.ui2.CellGroup;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;
import com.google.common.base.Objects;
import game.ui.Highlightable;
import handlers.EventHandler;
import predicates.EventFilter;

import java.util.Iterator;

public final class ConditionalListener implements EventListener2 {
    /**
     * If target or argument does not have the type the chosen kind expects, onEvent fails with a
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ConditionalListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onEvent(AnalyticsEvent analyticsEvent) {
        Object target = this.target;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                if (((EventFilter) target).matches(analyticsEvent)) {
                    ((Runnable) argument).run();
                    return;
                }
                return;
            case 1:
                if (((EventFilter) target).matches(analyticsEvent)) {
                    ((EventHandler) argument).handle(analyticsEvent);
                    return;
                }
                return;
            default:
                // Moves focus to the refreshed cell, or to the first cell of the last row when none matches
                Dimension dimension = (Dimension) argument;
                // This cast and the getClass null check run outside the try. An event that is not
                // a TypedEvent, or a null target, therefore throws instead of being logged.
                TypedEvent typedEvent = (TypedEvent) analyticsEvent;
                CellGroup cellGroup = (CellGroup) target;
                cellGroup.getClass();
                try {
                    if (typedEvent instanceof RefreshViewEvent) {
                        Coordinate coordinate = ((RefreshViewEvent) typedEvent).coordinate;
                        FocusStage focusStage = (FocusStage) cellGroup.getStage();
                        // Every cell's actor goes through onFocusChanged, whether it matches or
                        // not. If several cells equal the coordinate, the last one iterated wins.
                        Iterator it = cellGroup.dimension.iterator();
                        Actor actor = null;
                        while (it.hasNext()) {
                            Cell cell = (Cell) it.next();
                            Actor cellActor = (Actor) cellGroup.tileLayout.get(cell);
                            if (focusStage != null) {
                                focusStage.onFocusChanged(cellActor);
                            }
                            // A coordinate that is null or not a Cell never matches, so control
                            // goes to the fallback.
                            if ((coordinate instanceof Cell) && Objects.equal(coordinate, cell)) {
                                actor = cellActor;
                            }
                        }
                        if (actor != null) {
                            if (focusStage != null) {
                                focusStage.setFocus(actor);
                            }
                            ((Highlightable) actor).getAnimator().active = true;
                            return;
                        }
                        // The row count comes from the argument dimension, not from
                        // cellGroup.dimension. With 8 rows this looks up Cell.of(7, 0).
                        Actor fallbackActor = (Actor) cellGroup.tileLayout.get(Cell.of(dimension.getNumberOfRows() - 1, 0));
                        if (focusStage != null) {
                            focusStage.setFocus(fallbackActor);
                        }
                        ((Highlightable) fallbackActor).getAnimator().active = true;
                        return;
                    }
                    return;
                } catch (RuntimeException e) {
                    Object[] args = {e.getMessage()};
                    cellGroup.cellMap.error("Error setting focus %s", args);
                    return;
                }
        }
    }
}
