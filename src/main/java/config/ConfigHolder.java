package config;

/**
 * The game history the game module provides (HistoryDefaults makes it; the end-of-game handler's
 * time source is given it). No member is read.
 */
public final class ConfigHolder {
}
