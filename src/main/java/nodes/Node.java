package nodes;

/**
 * A future's state: its value, listeners and waiters.
 */
public class Node {
    public volatile Object value;
    public volatile Cell2 listeners;
    public volatile Interval waiters;
}
