package app.theme;

/**
 * Colour resource ids a theme supplies. ThemeKey.resolveIds picks which implementation answers.
 */
public interface ThemeIds {
    int backgroundId();

    int accentId();

    int foregroundId();
}
