package sources;

/**
 * A wrapper of a data source (SingleFactory kind 8, which nothing builds).
 */
public final class SourceWrapper {
    public final Source source;

    public SourceWrapper(Source source) {
        this.source = source;
    }
}
