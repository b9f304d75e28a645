/*
 * Builds, each time it is asked, a scene2d action that slides a piece actor onto a board cell. The
 * actor comes from the given provider and the target from the board's current tile layout, both
 * read when get runs rather than when the provider is made.
 */
package app.ui2;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.rensalix.serializable.tile.Cell;

import layout.CellPosition;
import pieceview.PieceActor;
import supply.ValueProvider;

public final class CellMoveActionProvider implements ValueProvider{

    public final BoardActor boardActor;
    public final ValueProvider actorProvider;
    public final Cell cell;
    public final float duration;
    public final float delay;
    public CellMoveActionProvider(BoardActor boardActor,
                                  TileActorProvider actorProvider,
                                  Cell cell) {

        this.boardActor = boardActor;
        this.actorProvider = actorProvider;
        this.cell = cell;

        this.duration = 0.2F;
        this.delay = 0.1F;
    }

    @Override
    public Object get() {
        // The provider must return a non-null PieceActor: its width and height are read below.
        Actor actor = (PieceActor) actorProvider.get();
        CellPosition position = boardActor.tileLayout.getPosition(cell);

        // Moves the actor so that its center lands on the cell position
        float x = position.x - actor.getWidth() / 2.0F;
        // Example: a cell position of (100, 60) and a 40 by 40 actor give moveTo(80, 40).
        float y = position.y - actor.getHeight() / 2.0F;
        Action action = Actions.moveTo(x, y, duration);
        // delay is fixed at 0.1 in the constructor, so the 0.2 second move is followed by a 0.1
        // second pause in one sequence.
        if (delay > 0.0F) {
            action = Actions.sequence(action, Actions.delay(delay));
        }
        return action;
    }
}
