package app.dispatch;

/**
 * Runs posted work on its thread.
 */
public interface Dispatcher {
    void post(Runnable work);
}
