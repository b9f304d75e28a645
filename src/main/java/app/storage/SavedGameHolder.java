package app.storage;

import com.badlogic.gdx.Preferences;

/**
 * Holds the saved-game preferences of a platform, opened on first use.
 */
public class SavedGameHolder {
    public final Object context;
    public Preferences savedGame;

    public SavedGameHolder(Object context) {
        this.context = context;
    }
}
