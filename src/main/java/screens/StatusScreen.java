package screens;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A status line showing one value.
 */
public class StatusScreen {
    public Label valueLabel;

    public static String format(Object value) {
        return String.valueOf(value);
    }
}
