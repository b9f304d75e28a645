package app.instant;

/**
 * A library's name and version, as a component provides it.
 */
public final class AppInfo {
    public final String name;
    public final String version;

    public AppInfo(String name, String version) {
        if (name == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.name = name;
        this.version = version;
    }
}
