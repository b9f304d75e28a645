package app.session;

import app.game3.PayloadProvider;
import app.save.SaveStore;

/**
 * Keeps the autosave in step after an undo: the current game is stored under "autosave".
 */
public final class UndoRecorder {
    public final PayloadProvider payload;
    public final SaveStore store;

    public UndoRecorder(PayloadProvider payload, SaveStore store) {
        this.payload = payload;
        this.store = store;
    }

    public void record() {
        try {
            store.storage.put("autosave", payload.getPayload());
        } catch (RuntimeException e) {
            store.logger.log("Error when storing object: %s", e);
        }
    }
}
