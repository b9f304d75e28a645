package slots;

/** Where one square's attack sets start in a packed table. */
public final class TableSlot {
    public Object table;
    public int offset;
}
