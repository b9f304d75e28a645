// Stand-in for the User Messaging Platform's SDK instance: one per app, with its consent
// information and the executor its requests run on (the main thread).
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AdsSdkInstance {
    public static AdsSdkInstance instance;

    public final Context context;
    public final Object consentInfoSource;
    public final Object executor;

    public AdsSdkInstance(Context context) {
        this.context = context;
        this.consentInfoSource = new ConsentInfoSource(new ConsentManager(this));
        final Handler handler = new Handler(Looper.getMainLooper());
        this.executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public static synchronized AdsSdkInstance getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new AdsSdkInstance(app);
        }
        return instance;
    }
}
