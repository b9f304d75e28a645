package app.report;

import app.storage.Storage;
import logging.LoggerFactory;
import store.StateStore;

/**
 * The saved-game store as the game manager holds it.
 */
public class Reporter extends StateStore {
    public Reporter(LoggerFactory loggerFactory, Storage storage, Object codec) {
        super(loggerFactory, storage, codec);
    }
}
