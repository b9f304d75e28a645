package app.save;

import app.storage.Storage;
import logging.Logger2;
import logging.LoggerFactory;

/**
 * Saved games: the storage they are kept in and the codec (app.json.JsonCodec) that turns a game
 * state into bytes and back.
 */
public class SaveStore {
    public final Logger2 logger;
    public final Storage storage;
    public final Object codec;

    public SaveStore(LoggerFactory loggerFactory, Storage storage, Object codec) {
        this.logger = loggerFactory.getLogger(SaveStore.class);
        this.storage = storage;
        this.codec = codec;
    }
}
