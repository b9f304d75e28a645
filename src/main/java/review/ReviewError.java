package review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * A failed review request, with its status.
 */
public final class ReviewError extends ApiException {
    public ReviewError(Status status) {
        super(status);
    }
}
