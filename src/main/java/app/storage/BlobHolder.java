package app.storage;

import com.badlogic.gdx.Preferences;

/**
 * Holds the blob preferences of a platform, opened on first use. As a Storage it keeps the game
 * history's bytes (the history store is built on it).
 */
public class BlobHolder extends Storage {
    public final Object context;
    public Preferences blob;

    public BlobHolder(Object context) {
        this.context = context;
    }
}
