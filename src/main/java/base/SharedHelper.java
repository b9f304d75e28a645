package base;

/**
 * The shared helper instance that Constants holds.
 */
public final class SharedHelper {
}
