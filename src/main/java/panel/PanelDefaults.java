package panel;

import ui.BoardControls;

import javax.inject.Provider;

/**
 * Factory of BoardControls, which takes no arguments: each get() makes a new one.
 */
public final class PanelDefaults implements Provider {
    public static final PanelDefaults INSTANCE = new PanelDefaults();

    @Override
    public Object get() {
        return new BoardControls();
    }
}
