package app.bindings;

import app.theme.OffsetSource;
import app.theme.ThemeIds;
import palette.Palette;
import predicates.EventFilter;

/**
 * A module object of the app's object graph: LauncherSetup builds it with kinds 18 and 17, and
 * AppComponent hands it to the factories of its scope. R8 merged several small classes into this one;
 * the kind tells them apart.
 */
public final class AppScopeModule implements EventFilter, ThemeIds, OffsetSource {
    public final int kind;

    public AppScopeModule(int kind) {
        this.kind = kind;
    }

    /** Kind 8 is the engine's move filter that takes every move. */
    @Override
    public boolean matches(Object value) {
        return true;
    }

    /** Theme colours of kinds 1 (light) and 2 (dark) for the theme keys that resolve here. */
    @Override
    public int backgroundId() {
        return kind == 2 ? Palette.darkBackground : Palette.lightBackground;
    }

    @Override
    public int accentId() {
        return Palette.tintBackground;
    }

    @Override
    public int foregroundId() {
        return kind == 2 ? Palette.light : Palette.darkText;
    }
}
