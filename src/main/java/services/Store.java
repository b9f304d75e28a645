package services;

/**
 * In-app messaging's key-value store.
 */
public final class Store {
}
