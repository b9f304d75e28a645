package intents;

import android.content.Intent;

/**
 * Handles an intent sent to the app's messaging service; none carries work here.
 */
public final class IntentHandler {
    public static boolean handle(Intent intent) {
        return intent != null && intent.getAction() != null;
    }
}
