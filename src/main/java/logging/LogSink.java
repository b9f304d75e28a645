package logging;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import android.util.Log;

/**
 * Where the app's log lines go: libGDX's application log once Gdx.app is up (it honours the
 * libGDX log level), android.util.Log before that.
 */
public class LogSink {

    /** Writes one line; priority is one of android.util.Log's DEBUG, INFO, WARN and ERROR. */
    public void write(int priority, String tag, String message) {
        Application app = Gdx.app;
        if (app == null) {
            Log.println(priority, tag, message);
        } else if (priority == Log.DEBUG) {
            app.debug(tag, message);
        } else if (priority == Log.ERROR) {
            app.error(tag, message);
        } else {
            app.log(tag, message);
        }
    }
}
