package startup;

import app.analytics.bridge.AnalyticsBridge;

/** Kind 17: marks the worker thread it runs on as the bridge's own (its ThreadLocal, in extra). */
public final class StartupTask implements Runnable {
    public final Object owner;
    public final int kind;

    public StartupTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ThreadLocal) ((AnalyticsBridge) owner).extra).set(Boolean.TRUE);
    }
}
