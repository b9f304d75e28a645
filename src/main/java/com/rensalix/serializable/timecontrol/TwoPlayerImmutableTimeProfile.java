/*
 * Builds two-player time profiles that have no mutators of their own. A profile can be copied from
 * another, made from the per-player minimum of two, or created with or without the no-time-limit
 * sentinel.
 */
package com.rensalix.serializable.timecontrol;

import app.util2.AppUtils;

public class TwoPlayerImmutableTimeProfile extends TwoPlayerTimeProfile {

  private TwoPlayerImmutableTimeProfile(int timeLeftPlayer1Sec, int timeLeftPlayer2Sec) {
    super(timeLeftPlayer1Sec, timeLeftPlayer2Sec);
  }

  public static TwoPlayerImmutableTimeProfile create(TwoPlayerTimeProfile other) {
    return new TwoPlayerImmutableTimeProfile(other.timeLeftPlayer1Sec, other.timeLeftPlayer2Sec);
  }

  /**
   * Because the sentinel is -1, Math.min lets it win: combining (300, -1) with (200, 100) yields
   * (200, -1).
   */
  public static TwoPlayerImmutableTimeProfile createMin(TwoPlayerTimeProfile timeProfile1, TwoPlayerTimeProfile timeProfile2) {
    return new TwoPlayerImmutableTimeProfile(
        Math.min(timeProfile1.timeLeftPlayer1Sec, timeProfile2.timeLeftPlayer1Sec),
        Math.min(timeProfile1.timeLeftPlayer2Sec, timeProfile2.timeLeftPlayer2Sec)
    );
  }

  public static TwoPlayerImmutableTimeProfile createNoTimeLimit() {
    return new TwoPlayerImmutableTimeProfile(NO_TIME_LIMIT, NO_TIME_LIMIT);
  }

  public TwoPlayerImmutableTimeProfile() {
    super(0, 0);
  }

  /**
   * Rejects the sentinel, so unlimited time can only come from createNoTimeLimit or a copied
   * profile.
   */
  public static TwoPlayerImmutableTimeProfile create(int timeLeftPlayer1Sec, int timeLeftPlayer2Sec) {
    AppUtils.requireState(timeLeftPlayer1Sec != NO_TIME_LIMIT);
    AppUtils.requireState(timeLeftPlayer2Sec != NO_TIME_LIMIT);
    return new TwoPlayerImmutableTimeProfile(timeLeftPlayer1Sec, timeLeftPlayer2Sec);
  }
}
