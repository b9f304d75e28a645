package signin;

import com.google.android.gms.common.api.Result;

/**
 * Turns an API result into the value its task completes with.
 */
public interface ResultConverter {
    Object convert(Result result);
}
