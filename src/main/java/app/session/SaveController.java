package app.session;

import app.game3.PayloadProvider;

/**
 * Saving the current game: its context (for the description) and its encoder (for the bytes).
 */
public final class SaveController {
    public final GameContext context;
    public final PayloadProvider encoder;

    public SaveController(GameContext context, PayloadProvider encoder) {
        this.context = context;
        this.encoder = encoder;
    }
}
