package app.listeners;

import app.ui2.GameInfoPanel;

/**
 * Size listeners by kind. Kind 2: the game info panel lays its result overlay out again over the
 * resized board.
 */
public final class SizeListener implements resize.SizeListener {
    public final Object owner;
    public final int kind;

    public SizeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSizeChanged() {
        switch (kind) {
            case 2:
                ((GameInfoPanel) owner).layoutResult();
                return;
            default:
                return;
        }
    }
}
