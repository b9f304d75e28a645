package app.tasks;

/**
 * A task of its holder, of the given kind.
 */
public final class KindedTask implements Runnable {
    public final TaskHolder owner;
    public final int kind;
    public boolean ran;

    public KindedTask(TaskHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ran = true;
    }
}
