package sync;

/**
 * Work run under a guard, giving a result.
 */
public interface GuardedWork {
    Object execute();
}
