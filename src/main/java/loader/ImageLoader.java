package loader;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.Callable;

import async.SnapshotTask;

/**
 * Kind 17: a continuation that runs a callable. Its logEvent hands an analytics event to the log.
 */
public final class ImageLoader implements SnapshotTask.Continuation {
    public final Object target;
    public final int kind;

    public ImageLoader(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object then(SnapshotTask task) throws Exception {
        return ((Callable) target).call();
    }

    public void logEvent(Bundle bundle) {
        Log.d("FirebaseCrashlytics", "analytics event " + bundle);
    }
}
