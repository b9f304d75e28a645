package services;

/**
 * The board presenter the game services are given.
 */
public interface StatsFactory {
}
