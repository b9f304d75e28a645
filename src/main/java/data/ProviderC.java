package data;

/**
 * The event transport's upload client (NonetFactory kind 0, which nothing builds).
 */
public final class ProviderC {
}
