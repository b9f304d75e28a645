package platform;

import android.app.Application;

/**
 * In-app messaging's module of the application it runs in.
 */
public final class PlatformModule {
    public final Application application;

    public PlatformModule(Application application) {
        this.application = application;
    }
}
