package app.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Byte entries by key, each a file in the app's local storage ("autosave", the save slots).
 */
public class Storage {
    /**
     * The stored bytes, or null when the key has no entry.
     */
    public byte[] read(String key) {
        FileHandle file = Gdx.files.local(key);
        return file.exists() ? file.readBytes() : null;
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
