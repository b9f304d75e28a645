package callbacks;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

import consent.ConsentInfoUpdateListener;

import events.PositionEvent;
import game.ui.TileInfoPanel;
import handlers.EventHandler;

/**
 * Event handlers by kind. Kind 2: a tile panel is selected while a drag (a PositionEvent in screen
 * coordinates) is over it, and unselected when it leaves. Kind 15 (AdManager): the ads consent
 * information was updated; no consent form is asked for, so nothing follows. Kind 17 (a bound
 * value): the board presenter gets the board it marks, and starts drawing its markers.
 */
public final class Callback implements EventHandler, ConsentInfoUpdateListener, listeners.EventConsumer {
    public final Object owner;
    public final int kind;

    public Callback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handle(Object value) {
        switch (kind) {
            case 2: {
                TileInfoPanel panel = (TileInfoPanel) owner;
                Stage stage = panel.getStage();
                if (stage == null || !panel.isVisible()) {
                    return;
                }
                PositionEvent position = (PositionEvent) value;
                Vector2 point = stage.screenToStageCoordinates(new Vector2(position.offsetX, position.offsetY));
                panel.stageToLocalCoordinates(point);
                panel.setSelected(panel.hit(point.x, point.y, false) != null);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
    }

    @Override
    public void handleEvent(Object value) {
        if (kind == 17) {
            com.rensalix.sittuyin.SittuyinBoardPresenter presenter = (com.rensalix.sittuyin.SittuyinBoardPresenter) owner;
            presenter.board = (app.ui2.BoardActor) value;
            presenter.enabled = true;
        }
    }
}
