package config;

/**
 * The history object the module makes for the end-of-game parts (HistoryDefaults makes a new one
 * each time); nothing reads from it yet.
 */
public final class ConfigHolder {
}
