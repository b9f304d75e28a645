package screens;

import com.badlogic.gdx.Preferences;

import java.util.List;

/**
 * A setting stored in preferences under preferenceKey(): its options, its default key, and the
 * choice of one option. The stored choice is restored once the screen host is bound.
 */
public abstract class ThemeSetting {
    public Preferences preferences;

    public abstract String defaultKey();

    public abstract String preferenceKey();

    public abstract List options();

    public abstract void select(ThemeOption option);
}
