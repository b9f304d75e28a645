package app.bundle;

import java.util.List;

/**
 * The paths of the i18n bundles to load, without locale suffix, e.g. "board_common".
 */
public final class ResourceBundleSet {
    public final List<String> paths;
    public final int kind;

    public ResourceBundleSet(List<String> paths, int kind) {
        this.paths = paths;
        this.kind = kind;
    }
}
