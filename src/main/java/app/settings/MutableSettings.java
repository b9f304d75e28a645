/*
 * Editable copy of the same settings values; Settings' constructor copies every field from it into
 * a final, unchangeable instance.
 */
package app.settings;

import com.rensalix.serializable.side.GameSide;

public final class MutableSettings {

    public boolean hintsEnabled;

    public int level;

    public boolean animationsEnabled;

    public int turnSeconds;

    public GameSide side;

    public boolean soundEnabled;

    public boolean vibrationEnabled;

    public int colorTheme;

    public int fontSize;
}
