package repository;

/**
 * In-app messaging's stored campaigns.
 */
public final class PlayerRepository {
}
