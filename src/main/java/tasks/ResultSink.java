package tasks;

/**
 * Receives a result or an error.
 */
public interface ResultSink {
    void setResult(Object result);

    void setError(Exception error);
}
