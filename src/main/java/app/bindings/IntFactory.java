package app.bindings;

import app.theme.OffsetSource;
import app.theme.SizeIds;
import palette.Palette;
import predicates.EventFilter;

/**
 * A module object of the app's object graph: LauncherSetup builds it with kind 17 and AppComponent
 * hands it to SharedBinding and SharedProvider. R8 merged several small classes into this one; the kind
 * tells them apart.
 */
public final class IntFactory implements EventFilter, SizeIds, OffsetSource {
    public final int kind;

    public IntFactory(int kind) {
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
    public int smallSizeId() {
        return Palette.lightHighlight;
    }

    @Override
    public int largeSizeId() {
        return Palette.light;
    }
}
