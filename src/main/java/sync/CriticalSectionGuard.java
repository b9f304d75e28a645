package sync;

/**
 * Runs work so that no other guarded work runs at the same time.
 */
public interface CriticalSectionGuard {
}
