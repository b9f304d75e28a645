package app.dispatch;

/**
 * Runs posted work (a runnable or a callback) on its thread.
 */
public interface Dispatcher {
    void post(Object work);
}
