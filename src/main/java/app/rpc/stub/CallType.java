package app.rpc.stub;

/**
 * How a generated stub makes its calls.
 */
public enum CallType {
    BLOCKING,
    ASYNC,
    FUTURE
}
