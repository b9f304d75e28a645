package nodes;

/**
 * A listener of a future, in a linked list.
 */
public final class Cell2 {
    public final Runnable task;
    public Cell2 next;

    public Cell2(Runnable task) {
        this.task = task;
    }
}
