package input;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import game.ui.ScalingSelectBox;
import game.ui.TileInfoPanel;

/**
 * A click on a widget, handled by kind: 0 runs the owner (a Runnable, e.g. a button's action),
 * 1 opens the list of a select box (used in place of its own listener with a game controller),
 * 2 selects a tile panel.
 */
public final class ClickHandler extends ClickListener {
    public final Object owner;
    public final int kind;

    public ClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        switch (kind) {
            case 0:
                ((Runnable) owner).run();
                return;
            case 1:
                ScalingSelectBox box = (ScalingSelectBox) owner;
                if (!box.isDisabled()) {
                    box.showScrollPane();
                }
                return;
            default:
                TileInfoPanel panel = (TileInfoPanel) owner;
                if (panel.onSelect != null) {
                    panel.onSelect.run();
                }
        }
    }
}
