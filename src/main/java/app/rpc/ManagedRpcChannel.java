package app.rpc;

/**
 * A channel with a life cycle (shut down when done).
 */
public abstract class ManagedRpcChannel extends RpcChannel {
    public abstract ManagedRpcChannel shutdown();
}
