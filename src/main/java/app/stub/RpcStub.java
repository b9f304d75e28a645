package app.stub;

import io.grpc.CallOptions;

import app.rpc.RpcChannel;

/**
 * A generated client stub: the channel it calls through and the options of its calls.
 */
public abstract class RpcStub {
    public RpcChannel channel;
    public CallOptions callOptions;
}
