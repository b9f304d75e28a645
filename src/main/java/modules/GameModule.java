package modules;

import app.tasks.TaskRunner;

/**
 * The task runner the app module provides (RegistryDefaults) for the player factory: it runs the
 * submitted work at once, on the caller's thread.
 */
public final class GameModule implements TaskRunner {
    @Override
    public void submit(Runnable task) {
        task.run();
    }
}
