package app.settings;

import com.rensalix.serializable.side.GameSide;

/**
 * Encapsulate current game settings
 */
public final class Settings {
    /**
     * Hints are enabled
     */
    public final boolean hintsEnabled;
    /**
     * Current level
     */
    public final int    level;
    /**
     * General game animations are enabled
     */
    public final boolean     animationsEnabled;
    public final int turnSeconds;
    /**
     * Current side to play for the player
     */
    public final GameSide side;
    /**
     * Sound is enabled
     */
    public final boolean soundEnabled;
    /**
     * Vibration is enabled
     */
    public final boolean vibrationEnabled;
    /**
     * UI color theme
     */
    public final int colorTheme;
    /**
     * UI font size
     */
    public final int fontSize;

    public Settings(MutableSettings settings) {
        hintsEnabled = settings.hintsEnabled;
        level = settings.level;
        animationsEnabled = settings.animationsEnabled;
        turnSeconds = settings.turnSeconds;
        side = settings.side;
        soundEnabled = settings.soundEnabled;
        vibrationEnabled = settings.vibrationEnabled;
        colorTheme = settings.colorTheme;
        fontSize = settings.fontSize;
    }
}
