package store;

import app.save.SaveStore;
import app.storage.Storage;
import logging.LoggerFactory;

/**
 * The saved-game store as the move recorder writes the autosave into it.
 */
public class StateStore extends SaveStore {
    public StateStore(LoggerFactory loggerFactory, Storage storage, Object codec) {
        super(loggerFactory, storage, codec);
    }
}
