// Stand-in for Google Play services' TaskApiCall: a remote call with the key of the API method it
// stands for.
package com.google.android.gms.common.api.internal;

public final class TaskApiCall {
    public final RemoteCall call;
    public final int methodKey;

    public TaskApiCall(RemoteCall call, int methodKey) {
        this.call = call;
        this.methodKey = methodKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public RemoteCall call;
        public int methodKey;

        public Builder run(RemoteCall call) {
            this.call = call;
            return this;
        }

        public Builder setMethodKey(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        public TaskApiCall build() {
            return new TaskApiCall(call, methodKey);
        }
    }
}
