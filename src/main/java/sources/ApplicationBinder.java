package sources;

import android.app.Application;

/**
 * A binder over the application (SingleFactory kind 9, which nothing builds).
 */
public final class ApplicationBinder {
    public final Application application;

    public ApplicationBinder(Application application) {
        this.application = application;
    }
}
