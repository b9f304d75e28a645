package shared;

/**
 * A node with its parent.
 */
public final class Node {
    public final Object parent;

    public Node(Object parent) {
        this.parent = parent;
    }
}
