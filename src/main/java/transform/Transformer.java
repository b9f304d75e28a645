package transform;

/**
 * Told of progress.
 */
public interface Transformer {
    void onProgress(long value, String message);
}
