package callback;

import app.ui2.BoardActor;
import com.rensalix.sittuyin.HintDisplay;
import listeners.EventConsumer;

/**
 * Callbacks run with a value once it is bound, by kind. Kind 4: the value is bound in the loader
 * the owner is (a loader forwarding to another, ModuleBinding kind 14). Kind 16: the hint display
 * is given the board view its hints are drawn on.
 */
public final class Callback implements EventConsumer {
    public final Object owner;
    public final int kind;

    public Callback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleEvent(Object value) {
        if (kind == 4) {
            ((app.loader.LoaderB) owner).register(value);
        }
        if (kind == 16) {
            // With its board view the hint display is ready: showHints and layoutHints require it.
            ((HintDisplay) owner).boardView = (BoardActor) value;
            ((HintDisplay) owner).hintsShown = true;
        }
    }
}
