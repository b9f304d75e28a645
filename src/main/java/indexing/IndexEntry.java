package indexing;

/**
 * An app-indexing entry, by kind (22: the app's listing for a language or a keyword).
 */
public final class IndexEntry {
    public final int kind;

    public IndexEntry(int kind) {
        this.kind = kind;
    }
}
