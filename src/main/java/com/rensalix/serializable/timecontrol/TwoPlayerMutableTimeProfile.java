/*
 * Holds both players' remaining seconds and changes them in place: it adds time, zeroes a side on
 * surrender, copies another profile's values and counts down one second per tick. Any side other
 * than FIRST is treated as the second player, except in tickSecForSide, which ignores a side that
 * is neither.
 */
package com.rensalix.serializable.timecontrol;

import com.rensalix.serializable.side.GameSide;

import app.util2.AppUtils;

public final class TwoPlayerMutableTimeProfile extends TwoPlayerTimeProfile {

  private TwoPlayerMutableTimeProfile(int timeLeftPlayer1Sec, int timeLeftPlayer2Sec) {
    super(timeLeftPlayer1Sec, timeLeftPlayer2Sec);
  }

  public static TwoPlayerMutableTimeProfile create(int timeLeftPlayer1Sec, int timeLeftPlayer2Sec) {
    AppUtils.requireState(timeLeftPlayer1Sec != NO_TIME_LIMIT);
    AppUtils.requireState(timeLeftPlayer2Sec != NO_TIME_LIMIT);
    return new TwoPlayerMutableTimeProfile(timeLeftPlayer1Sec, timeLeftPlayer2Sec);
  }

  public static TwoPlayerMutableTimeProfile createNoTimeLimit() {
    return new TwoPlayerMutableTimeProfile(NO_TIME_LIMIT, NO_TIME_LIMIT);
  }

  /**
   * There is no sentinel check here, so adding 10 to an unlimited side turns -1 into 9, which is a
   * limited clock.
   */
  public void incrementTimeForSide(GameSide side, int timeSec) {
    if (side == GameSide.FIRST) {
      timeLeftPlayer1Sec += timeSec;
    } else {
      timeLeftPlayer2Sec += timeSec;
    }
  }

  public void loadState(TimeProfile timeProfile) {
    // caution: will override No Time Limits
    timeLeftPlayer1Sec = timeProfile.getTimeLeftForSideSec(GameSide.FIRST);
    timeLeftPlayer2Sec = timeProfile.getTimeLeftForSideSec(GameSide.SECOND);
  }

  public void surrenderForSide(GameSide side) {
    if (side == GameSide.FIRST) {
      timeLeftPlayer1Sec = 0;
    } else {
      timeLeftPlayer2Sec = 0;
    }
  }

  public void tickSecForSide(GameSide side) {
    if (side == GameSide.FIRST) {
      AppUtils.requireState(timeLeftPlayer1Sec != NO_TIME_LIMIT);
      // The clock stops at zero instead of going negative, where it would collide with the -1
      // sentinel.
      if (timeLeftPlayer1Sec > 0) {
        timeLeftPlayer1Sec--;
      }
    } else if (side == GameSide.SECOND) {
      AppUtils.requireState(timeLeftPlayer2Sec != NO_TIME_LIMIT);
      if (timeLeftPlayer2Sec > 0) {
        timeLeftPlayer2Sec--;
      }
    }
  }
}
