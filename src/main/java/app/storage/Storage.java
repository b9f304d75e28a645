package app.storage;

import com.badlogic.gdx.Gdx;

/**
 * Byte entries by key, each a file in the app's local storage ("autosave", the save slots).
 */
public class Storage {
    /**
     * The stored bytes; a key with no entry fails (GdxRuntimeException), which its callers log as a
     * failed read.
     */
    public byte[] read(String key) {
        return Gdx.files.local(key).readBytes();
    }

    public void put(String key, byte[] value) {
        Gdx.files.local(key).writeBytes(value, false);
    }

    public boolean contains(String key) {
        return Gdx.files.local(key).exists();
    }

    /** The same as put. */
    public void write(String key, byte[] value) {
        put(key, value);
    }
}
