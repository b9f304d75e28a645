package app.messaging;

import android.content.Intent;

/**
 * An intent being handled and the completion to finish when done or late.
 */
public final class IntentWaiter {
    public final Intent intent;
    public final Completion completion;

    public IntentWaiter(Intent intent, Completion completion) {
        this.intent = intent;
        this.completion = completion;
    }

    /** Finishes the handling of an intent. */
    public interface Completion {
        void finish(Object result);
    }
}
