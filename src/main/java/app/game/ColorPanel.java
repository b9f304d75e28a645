package app.game;

import layout.LayoutSize;

/**
 * A plain screen showing only its background colour.
 */
public final class ColorPanel extends BaseScreen {

    @Override
    public String getName() {
        return "ColorPanel";
    }

    @Override
    public boolean isTransparent() {
        return false;
    }

    @Override
    public void resize(LayoutSize layout) {
    }
}
