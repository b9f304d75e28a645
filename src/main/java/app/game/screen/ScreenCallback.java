/*
 * Routes one callback by its kind: a loaded snapshot's content goes to GameScreen.loadGameData,
 * and a coordinate goes to the board input's selection, to the analysis screen's highlight, or
 * nowhere.
 */
package app.game.screen;

import app.callback.CoordinateListener;
import app.cloud.SnapshotLoadListener;
import handlers.EventHandler;
import app.play.SnapshotContents;

import com.rensalix.serializable.tile.Coordinate;

/**
 * Callback of the game screen for coordinate events and loaded snapshots; the kind selects
 * how a coordinate is handled.
 */
public final class ScreenCallback implements CoordinateListener, SnapshotLoadListener {
    public final int kind;
    public final GameScreen screen;

    public ScreenCallback(GameScreen gameScreen, int tag) {
        this.kind = tag;
        screen = gameScreen;
    }

    @Override
    public void handle(Object s) {
        // Expects a SnapshotContents; any other object fails the cast.
        SnapshotContents contents = (SnapshotContents) s;
        screen.loadGameData(contents.content);
    }

    @Override
    public void accept(Object t, Object type) {
        // Kinds 0 and 4 only touch boardInput, kind 1 highlights, and 2, 5 and every other kind
        // select; so a callback from the three-argument constructor, whose kind is 5, selects.
        switch (kind) {
            case 0:
            case 4:
                screen.game.boardInput.getClass();
                break;
            case 2:
            default:
                screen.game.boardInput.select((Coordinate) t);
                break;
            case 1:
                screen.analysisScreen.highlight((Coordinate) t);
        }
    }

    // Always uses kind 5, whatever the other arguments are.
    public ScreenCallback(GameScreen gameScreen, int tag, int variant) {
        this.kind = 5;
        screen = gameScreen;
    }

    /**
     * kind comes from the third argument; tag and marker are not stored.
     */
    public ScreenCallback(GameScreen gameScreen, int tag, int kind, byte marker) {
        this.kind = kind;
        screen = gameScreen;
    }
}
