package storage;

import com.badlogic.gdx.Preferences;

import app.storage.SlotStorage;
import app.storage.Storage;
import logging.LoggerFactory;

/**
 * The save slots as the save/load screen reads them: prefs are the slot descriptions.
 */
public final class SaveStore extends SlotStorage {
    public final Preferences prefs;

    public SaveStore(Preferences preferences, Storage blobStore, LoggerFactory loggerFactory) {
        super(preferences, blobStore, loggerFactory);
        this.prefs = preferences;
    }
}
