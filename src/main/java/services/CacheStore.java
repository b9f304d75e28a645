package services;

/**
 * In-app messaging's cached campaigns.
 */
public final class CacheStore {
}
