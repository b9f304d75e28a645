// Stand-in for Google Play services' ApiExceptionMapper: turns a failed status into an
// ApiException.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiExceptionMapper {
    public Exception getException(Status status) {
        return new ApiException(status);
    }
}
