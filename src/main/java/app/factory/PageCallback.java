package app.factory;

import app.game.RecordListPage;
import handlers.EventHandler;

/**
 * Page event handlers by kind. Kind 10: the coin balance changed, so a chooser page shows its
 * buy/owned buttons again.
 */
public final class PageCallback implements EventHandler {
    public final Object owner;
    public final int kind;

    public PageCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handle(Object value) {
        if (kind == 10) {
            ((RecordListPage) owner).refreshTexts();
        }
    }
}
