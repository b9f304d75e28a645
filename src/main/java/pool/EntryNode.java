package pool;

import java.util.ArrayList;

/**
 * A node of a grouped linked map: its key, its values and its neighbours.
 */
public final class EntryNode {
    public final Object key;
    public ArrayList values;
    public EntryNode next;
    public EntryNode prev;

    public EntryNode(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
