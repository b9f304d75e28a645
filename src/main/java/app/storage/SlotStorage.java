package app.storage;

import com.badlogic.gdx.Preferences;

import logging.Logger2;
import logging.LoggerFactory;

/**
 * The local save slots ("Slot0", "Slot1", ...): each slot's game is a blob in blobStore and its
 * description a string in preferences, both under the slot's key.
 */
public class SlotStorage {
    public final Preferences preferences;
    public final Storage blobStore;
    public final Logger2 logger;

    public SlotStorage(Preferences preferences, Storage blobStore, LoggerFactory loggerFactory) {
        this.preferences = preferences;
        this.blobStore = blobStore;
        this.logger = loggerFactory.getLogger(SlotStorage.class);
    }

    /** The key a slot is stored under. */
    public static String keyFor(String slot) {
        return "savedgame_" + slot;
    }

    public static String slotKey(String slot) {
        return keyFor(slot);
    }
}
