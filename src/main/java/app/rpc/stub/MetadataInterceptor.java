/*
 * Client interceptor that wraps each call created on the next channel. When the wrapped call
 * starts, the fixed extra headers are added to the call's own headers before the start is passed
 * on.
 */
package app.rpc.stub;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/**
 * Adds its headers to the headers of every call.
 */
public final class MetadataInterceptor implements ClientInterceptor {
    public final Metadata extraHeaders;

    public MetadataInterceptor(Metadata extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, Channel next) {
        return new ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                // The merge must come before super.start, because the headers go out at start. The
                // same extraHeaders object is merged into every call.
                headers.merge(extraHeaders);
                super.start(responseListener, headers);
            }
        };
    }
}
