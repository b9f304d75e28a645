package outcomes;

/**
 * A pending outcome; finish() marks it done.
 */
public final class Outcome {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
