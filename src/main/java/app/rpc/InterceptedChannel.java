/*
 * Wraps a channel so that the interceptor builds every new call. The interceptor creates the real
 * call on the wrapped channel, and the authority comes unchanged from that channel.
 */
package app.rpc;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;

import app.rpc.stub.MetadataInterceptor;

/**
 * A channel whose calls go through an interceptor first.
 */
public final class InterceptedChannel extends RpcChannel {
    public final RpcChannel next;
    public final MetadataInterceptor interceptor;

    public InterceptedChannel(RpcChannel next, MetadataInterceptor interceptor) {
        this.next = next;
        this.interceptor = interceptor;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> newCall(MethodDescriptor<ReqT, RespT> method, CallOptions callOptions) {
        // The interceptor is given next rather than this, so the call it creates does not pass
        // through this channel again.
        return interceptor.interceptCall(method, callOptions, next);
    }

    @Override
    public String authority() {
        return next.authority();
    }
}
