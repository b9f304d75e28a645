package app.factory;

import app.runtime.AppHolder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.util.concurrent.Executor;

/**
 * Runs commands on the libGDX thread, directly, or on a background executor,
 * selected by {@code kind}.
 */
public final class GdxExecutor implements Executor {
    public final int kind;

    public GdxExecutor(int kind) { this.kind = kind; }
    @Override
    public void execute(Runnable command) {
        switch (kind) {
            case 0: {
                // When Gdx.app is null, the command is dropped without running.
                Application app = Gdx.app;
                if (app != null) {
                    app.postRunnable(command);
                }
                return;
            }
            // Runs on the caller's thread before execute returns.
            case 1 :
                command.run();
                return;
            default:
                AppHolder.current().delegate.ioExecutor.execute(command);
        }
    }
}
