package network;

/** A fixed-size int buffer kept with each position record. */
public final class NetworkState {
    public final Object data;

    public NetworkState(int size) {
        data = new int[size];
    }
}
