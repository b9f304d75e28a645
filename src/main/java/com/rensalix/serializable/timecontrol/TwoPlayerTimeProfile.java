/*
 * Stores the remaining seconds for two players, with -1 meaning no limit. It supplies the shared
 * read access, equality, hashing and text form for its subclasses.
 */
package com.rensalix.serializable.timecontrol;

import com.rensalix.serializable.side.GameSide;

import java.util.Arrays;

public abstract class TwoPlayerTimeProfile implements TimeProfile {

  /**
   * Sentinel for unlimited time; the subclass factories check it, and so does tickSecForSide.
   */
  public static int NO_TIME_LIMIT = -1;

  protected int timeLeftPlayer1Sec;

  protected int timeLeftPlayer2Sec;

  public TwoPlayerTimeProfile(int timeLeftPlayer1Sec, int timeLeftPlayer2Sec) {
    this.timeLeftPlayer1Sec = timeLeftPlayer1Sec;
    this.timeLeftPlayer2Sec = timeLeftPlayer2Sec;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means a mutable and an immutable profile with equal times are not equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    TwoPlayerTimeProfile that = (TwoPlayerTimeProfile) o;

    if (timeLeftPlayer1Sec != that.timeLeftPlayer1Sec)
      return false;
    return timeLeftPlayer2Sec == that.timeLeftPlayer2Sec;
  }

  @Override
  public int getTimeLeftForSideSec(GameSide side) {
    // Any side other than FIRST, null included, reads player 2's time.
    return side == GameSide.FIRST ? timeLeftPlayer1Sec : timeLeftPlayer2Sec;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{timeLeftPlayer1Sec, timeLeftPlayer2Sec});
  }

  @Override
  public boolean isNoTimeLimitForSide(GameSide side) {
    return getTimeLeftForSideSec(side) == NO_TIME_LIMIT;
  }

  @Override
  public String toString() {
    return "TwoPlayerTimeProfile{" +
      "timeLeftPlayer1Sec=" + timeLeftPlayer1Sec +
      ", timeLeftPlayer2Sec=" + timeLeftPlayer2Sec +
      '}';
  }
}
