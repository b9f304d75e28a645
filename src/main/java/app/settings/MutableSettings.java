package app.settings;

import sides.GameSide2;

public final class MutableSettings {

    public boolean hintsEnabled;

    public int level;

    public boolean animationsEnabled;

    public int turnSeconds;

    public GameSide2 side;

    public boolean soundEnabled;

    public boolean vibrationEnabled;

    public int colorTheme;

    public int fontSize;
}
