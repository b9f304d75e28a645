package coroutines;

/**
 * Where a suspended call goes on once it has a result.
 */
public interface ContinuationHandle {
    void resume(Object result);
}
