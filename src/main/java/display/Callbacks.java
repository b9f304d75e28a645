package display;

/**
 * Told when a timer finishes.
 */
public interface Callbacks {
    void onFinish();
}
