/*
 * Lets objects built before Gdx.app exists hold libGDX Preferences. Every Preferences method first
 * calls open(), which fetches the named preferences from Gdx.app once and caches them. The call
 * then passes straight through and returns what the opened preferences return. Any call made while
 * Gdx.app is still null fails inside open().
 */
package app.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.Map;

/**
 * Preferences opened by name on first use: what the object graph builds before libGDX runs (when
 * Gdx.app is not there yet) holds these and reads or writes them later.
 */
public final class LazyPreferences implements Preferences {
    /**
     * The name passed to Gdx.app.getPreferences on first use.
     */
    public final String name;
    /**
     * Null until the first open(), then reused by every call.
     */
    private Preferences opened;

    public LazyPreferences(String name) {
        this.name = name;
    }

    /** The preferences, opened on the first call. */
    public Preferences open() {
        // Only the first call fetches; later calls return the cached instance.
        if (opened == null) {
            opened = Gdx.app.getPreferences(name);
        }
        return opened;
    }

    @Override
    public Preferences putBoolean(String key, boolean val) {
        // Returns what the opened preferences return, not this wrapper, so chained calls continue
        // on them.
        return open().putBoolean(key, val);
    }

    @Override
    public Preferences putInteger(String key, int val) {
        return open().putInteger(key, val);
    }

    @Override
    public Preferences putLong(String key, long val) {
        return open().putLong(key, val);
    }

    @Override
    public Preferences putFloat(String key, float val) {
        return open().putFloat(key, val);
    }

    @Override
    public Preferences putString(String key, String val) {
        return open().putString(key, val);
    }

    @Override
    public Preferences put(Map<String, ?> vals) {
        return open().put(vals);
    }

    @Override
    public boolean getBoolean(String key) {
        // With no default argument, a missing key yields what the opened preferences give for
        // absent keys.
        return open().getBoolean(key);
    }

    @Override
    public int getInteger(String key) {
        return open().getInteger(key);
    }

    @Override
    public long getLong(String key) {
        return open().getLong(key);
    }

    @Override
    public float getFloat(String key) {
        return open().getFloat(key);
    }

    @Override
    public String getString(String key) {
        return open().getString(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return open().getBoolean(key, defValue);
    }

    @Override
    public int getInteger(String key, int defValue) {
        return open().getInteger(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return open().getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return open().getFloat(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return open().getString(key, defValue);
    }

    @Override
    public Map<String, ?> get() {
        return open().get();
    }

    @Override
    public boolean contains(String key) {
        return open().contains(key);
    }

    @Override
    public void clear() {
        // Like the puts, clear and remove reach storage only on flush.
        open().clear();
    }

    @Override
    public void remove(String key) {
        open().remove(key);
    }

    @Override
    public void flush() {
        // Even a flush on a never-used wrapper opens the preferences first.
        open().flush();
    }
}
