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

    /**
     * As the object graph builds it (QuadFactory kind 3): the slots' bytes go into the blob store;
     * the slot descriptions go to the "savedGame" preferences, opened on first use (libGDX does
     * not run yet when the graph is built).
     */
    public SaveStore(LoggerFactory loggerFactory, Object eventBus, Object platform,
            app.storage.BlobHolder blobStore) {
        this(new app.storage.LazyPreferences("savedGame"), blobStore, loggerFactory);
    }
}
