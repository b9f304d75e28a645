package app.game;

import com.rensalix.modules.ModuleTask;

public final class RunnableHolder {
    public final Runnable action;
    /** The same action, run when the page goes back. */
    public final Runnable onBack;

    /**
     * MenuAction id 6 runs this action and skips it when null.
     */
    public RunnableHolder(ModuleTask action) {
        this.action = action;
        this.onBack = action;
    }
}
