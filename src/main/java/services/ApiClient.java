package services;

/**
 * Fetches in-app messaging campaigns.
 */
public final class ApiClient {
}
