package services;

/**
 * Keeps in-app messaging's rate limits.
 */
public final class SyncEngine {
}
