package services;

/**
 * In-app messaging's purchase state.
 */
public final class Purchases {
}
