package handlers;

import com.google.android.gms.common.api.Result;

/**
 * Converts an API result.
 */
public interface Handler {
    Object extractResult(Result result);
}
