package receivers;

import android.os.Bundle;

/**
 * Receives a result code with its data.
 */
public interface Receiver {
    void onCallback(int code, Bundle bundle);
}
