package records;

/**
 * A record to encode and send.
 */
public final class Record {
    public final String name;

    public Record(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
