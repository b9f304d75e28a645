package components;

/**
 * A registry ServiceFactory kind 1 makes anew for each caller; no caller reads anything from it.
 */
public final class Registry {
}
