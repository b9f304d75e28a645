package completion;

/**
 * Told when a payload was sent, or why not.
 */
public final class CompletionCallback {
    public final int kind;
    public Exception error;
    public boolean done;

    public CompletionCallback(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
        this.error = error;
        this.done = true;
    }
}
