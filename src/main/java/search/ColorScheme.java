package search;

/**
 * The result of choosing a module: its local and remote versions and which one was selected
 * (-1 local, 1 remote, 0 none).
 */
public final class ColorScheme {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
