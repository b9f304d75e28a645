package nodes;

/**
 * A thread waiting for a future, in a linked list.
 */
public final class Interval {
    public volatile Thread thread;
    public volatile Interval next;
}
