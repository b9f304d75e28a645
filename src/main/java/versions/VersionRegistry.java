package versions;

/**
 * The process-wide registry of library versions; made once.
 */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final int kind;

    public VersionRegistry(int kind) {
        this.kind = kind;
    }
}
