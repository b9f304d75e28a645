package app.theme;

/**
 * Colour resource ids a theme supplies. ThemeKey.resolveIds picks which implementation answers.
 */
public interface ThemeIds {
    int backgroundId();

    int accentId();

    int foregroundId();

    /** The colour of clock text (the foreground). */
    default int textColor() {
        return foregroundId();
    }

    /** The colour of a clock running low (the accent). */
    default int lowTimeColor() {
        return accentId();
    }
}
