package context;

import javax.inject.Provider;

import java.util.concurrent.Executors;

import app.theme.ImageFactory;

/**
 * The context module's executors, each made new on get(): 0 a thread pool, 1 a scheduled
 * executor, 2 the task runner the UI factory is given.
 */
public final class ContextProvider implements Provider {
    public final ImageFactory module;
    public final int kind;

    public ContextProvider(ImageFactory module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        module.getClass();
        switch (kind) {
            case 0:
                return Executors.newCachedThreadPool();
            case 1:
                return Executors.newSingleThreadScheduledExecutor();
            default:
                // The UI factory only holds the task runner; none of its members is read.
                return new app.concurrent.TaskRunner() {
                };
        }
    }
}
