package listeners;

import app.ui2.CellGroup;
import com.rensalix.sittuyin.HintDisplay;
import com.rensalix.sittuyin.SittuyinBoardPresenter;
import events.AnalyticsEvent;
import events.EventListener2;
import events.EventType;
import events.TypedEvent;

/**
 * Board listeners by kind. Kind 1: a CellGroup lays its cells out again when the board is
 * resized. Kind 2: the hint display places its hints again when the board is resized. Kind 3: the
 * board presenter draws its markers again when the board is resized.
 */
public final class Listener implements EventListener2 {
    public final Object owner;
    public final int kind;

    public Listener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onEvent(AnalyticsEvent event) {
        if (!(event instanceof TypedEvent)) {
            return;
        }
        EventType type = ((TypedEvent) event).getType();
        switch (kind) {
            case 1:
                if (type == EventType.BOARD_RESIZED) {
                    ((CellGroup) owner).layoutCells();
                }
                return;
            case 2:
                if (type == EventType.BOARD_RESIZED && ((HintDisplay) owner).boardView != null) {
                    ((HintDisplay) owner).layoutHints();
                }
                return;
            case 3:
                if (type == EventType.BOARD_RESIZED && ((SittuyinBoardPresenter) owner).enabled) {
                    ((SittuyinBoardPresenter) owner).redraw();
                }
                return;
            default:
                return;
        }
    }
}
