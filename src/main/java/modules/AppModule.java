package modules;

import java.util.concurrent.Executor;

/**
 * Runs background work's tasks on its executor.
 */
public final class AppModule implements Executor {
    public final Executor executor;

    public AppModule(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
