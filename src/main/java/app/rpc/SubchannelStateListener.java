package app.rpc;

/**
 * Listener of subchannel state.
 */
public interface SubchannelStateListener {

  /**
   * Called when the state of the subchannel changes.
   */
  void onSubchannelState(SubchannelState newState);
}
