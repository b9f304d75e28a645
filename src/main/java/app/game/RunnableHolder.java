package app.game;

import com.rensalix.modules.ModuleTask;

public final class RunnableHolder {
    public final Runnable action;

    /**
     * MenuAction id 6 runs this action and skips it when null.
     */
    public RunnableHolder(ModuleTask action) {
        this.action = action;
    }
}
