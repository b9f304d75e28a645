package app.game;

import layout.LayoutSize;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Base class for the screens that {@link ScreenManager} stacks.
 *
 * @see ScreenManager
 */
public abstract class BaseScreen extends Table {

    /**
     * Returns the screen's name, used for tracking and in {@link #toString()}.
     */
    public abstract String getName();

    /**
     * @return whether this screen stays faintly visible while another screen covers it.
     */
    public abstract boolean isTransparent();

    /**
     * Lays the screen out for the given size.
     *
     * @param size The layout size to use.
     */
    public abstract void resize(LayoutSize size);

    /**
     * Final so every screen prints as "Screen " plus the same name used for tracking, e.g. "Screen
     * MenuOnline".
     */
    @Override
    public final String toString() {
        return "Screen ".concat(getName());
    }
}
