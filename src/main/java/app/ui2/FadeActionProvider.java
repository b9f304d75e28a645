/*
 * Builds a fade action for a piece: mode 0 fades fully out over 0.2 seconds, any other mode fades
 * to half opacity; both end with a 0.1 second pause.
 */
package app.ui2;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import supply.ValueProvider;

public final class FadeActionProvider implements ValueProvider {

    public final int mode;
    public final BoardActor boardActor;

    public FadeActionProvider(BoardActor boardActor, int mode) {
        this.mode = mode;
        this.boardActor = boardActor;
    }

    @Override
    public Object get() {
        switch (mode) {
            case 0:
                return Actions.sequence(Actions.fadeOut(0.2F), Actions.delay(0.1F));
            default:

                return Actions.sequence(Actions.alpha(0.5F, 0.2F), Actions.delay(0.1F));
        }
    }
}
