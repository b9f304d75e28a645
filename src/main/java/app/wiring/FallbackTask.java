package app.wiring;

/**
 * The step of an animation with nothing to move, by kind (1: nothing happens, the animation just
 * completes).
 */
public final class FallbackTask implements Runnable {
    public final int kind;

    public FallbackTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
