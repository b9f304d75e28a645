// Stand-in for Google Play services' PendingResult: a result that arrives once; status listeners
// added before or after are told its status.
package com.google.android.gms.common.api;

import java.util.ArrayList;

public abstract class PendingResult {
    public final ArrayList<StatusListener> listeners = new ArrayList<>();
    public Result result;

    public synchronized void addStatusListener(StatusListener listener) {
        if (result != null) {
            listener.onComplete(result.getStatus());
        } else {
            listeners.add(listener);
        }
    }

    /** The result; here results are set before anyone waits for them. */
    public Result await() {
        return result;
    }

    public void setResult(Result value) {
        ArrayList<StatusListener> toTell;
        synchronized (this) {
            result = value;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (StatusListener listener : toTell) {
            listener.onComplete(value.getStatus());
        }
    }

    public interface StatusListener {
        void onComplete(Status status);
    }
}
