package app.rpc.stub;

import io.grpc.CallOptions;

/**
 * The call option that tells how a stub calls.
 */
public final class StubOptions {
    public static final CallOptions.Key<CallType> CALL_TYPE = CallOptions.Key.create("internal-stub-type");

    private StubOptions() {
    }
}
