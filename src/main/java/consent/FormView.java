package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The view a consent form shows, its client and the events sent to its page.
 */
public final class FormView extends View {
    public final FormClient client = new FormClient();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<String> sentEvents = new ArrayList<>();

    public FormView(Context context) {
        super(context);
    }

    public void sendEvent(String name, String argument) {
        sentEvents.add(name + "(" + argument + ")");
    }
}
