package imaging;

import android.app.Application;

/**
 * The image library's application context holder (SingleFactory kind 3, which nothing builds).
 */
public final class Adapter {
    public final Application application;

    public Adapter(Application application) {
        this.application = application;
    }
}
