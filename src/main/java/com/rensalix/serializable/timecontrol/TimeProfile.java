package com.rensalix.serializable.timecontrol;

import com.rensalix.serializable.side.GameSide;

/**
 * Seconds left on each side's clock.
 */
public interface TimeProfile {

  int getTimeLeftForSideSec(GameSide side);

  boolean isNoTimeLimitForSide(GameSide side);
}
