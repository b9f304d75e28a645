package app.prefs;

/**
 * Stored one-time flags such as "tutorial_shown".
 */
public interface ClockSource {
    boolean isFlagSet(String key);

    void setFlag(String key);
}
