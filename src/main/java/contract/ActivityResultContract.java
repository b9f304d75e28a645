package contract;

import android.content.Context;
import android.content.Intent;

/**
 * What an activity result request asks for: the Intent that starts it from an input, and the result
 * read back from the answer.
 */
public abstract class ActivityResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(Intent data, int resultCode);
}
