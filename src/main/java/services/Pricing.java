package services;

/**
 * In-app messaging's impression counts.
 */
public final class Pricing {
}
