/*
 * Handles touch-down on the actor it is attached to: mode 0 lets the event go on as is, any other
 * mode cancels it, which stops its propagation. Returning false in both cases means this listener
 * gets no drag or up events for that touch.
 */
package app.ui2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public final class TouchSinkListener extends InputListener {
    public final int mode;

    public TouchSinkListener(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        switch (mode) {
            case 0:
                return false;
            default:
                event.cancel();
                return false;

        }
    }
}
