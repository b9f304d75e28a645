package screens;

/**
 * An option of a stored setting, found by its key.
 */
public interface ThemeOption {
    String key();
}
