package app.rpc;

import io.grpc.ConnectivityStateInfo;

/**
 * Listener of subchannel state.
 */
public interface SubchannelStateListener {

  /**
   * Called when the state of the subchannel changes.
   */
  void onSubchannelState(ConnectivityStateInfo newState);
}
