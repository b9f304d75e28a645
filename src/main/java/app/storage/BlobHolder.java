package app.storage;

import com.badlogic.gdx.Preferences;

/**
 * Holds the blob preferences of a platform, opened on first use.
 */
public class BlobHolder {
    public final Object context;
    public Preferences blob;

    public BlobHolder(Object context) {
        this.context = context;
    }
}
