package app.connection;

/**
 * Whether a connection is being made or is made.
 */
public final class ConnectionState {
    public boolean connecting;
    public boolean connected;
}
