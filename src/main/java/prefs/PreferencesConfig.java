package prefs;

/**
 * The name of a preferences file (PairFactory's default kind, which nothing builds).
 */
public final class PreferencesConfig {
    public final String name;

    public PreferencesConfig(String name) {
        this.name = name;
    }
}
