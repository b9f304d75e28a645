package boardevents;

import com.rensalix.sittuyin.PieceView;

import resize.SizeListener;

/**
 * Board size listeners by kind. Kind 0: the piece view places its selection image again.
 */
public final class BoardListener implements SizeListener {
    public final Object owner;
    public final int kind;

    public BoardListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSizeChanged() {
        if (kind == 0) {
            PieceView view = (PieceView) owner;
            if (view.boardModel != null && view.pieceImage != null) {
                view.updatePosition();
            }
        }
    }
}
