/*
 * Holds one Node, fixed at construction, with no behaviour of its own.
 */
package shared;

/**
 * Wraps a node.
 */
public final class NodeWrapper {
    public final Node node;

    public NodeWrapper(Node node) {
        this.node = node;
    }
}
