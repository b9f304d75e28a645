package common;

/**
 * A Play services client bound to its service; getService answers the bound service interface.
 */
public abstract class GmsClient {
    public abstract Object getService();

    public abstract boolean isConnected();
}
