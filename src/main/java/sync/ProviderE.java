package sync;

/**
 * The event transport runtime's guard: store work runs one piece at a time.
 */
public interface ProviderE {
}
