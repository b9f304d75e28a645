package app.rpc;

/**
 * A gRPC channel (io.grpc.Channel) under this tree's name.
 */
public abstract class RpcChannel extends io.grpc.Channel {
}
