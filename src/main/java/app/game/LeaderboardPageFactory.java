/*
 * Holds four injected providers, and each is checked for null in argument order before it is
 * stored.
 */
package app.game;

import javax.inject.Provider;


public final class LeaderboardPageFactory {
  public final Provider p1;
  public final Provider p2;
  public final Provider p3;
  public final Provider p4;

  public LeaderboardPageFactory(
      Provider p1,
      Provider p2,
      Provider p3,
      Provider p4) {
    // A null provider throws with its 1-based position, so a null third argument reports index 3.
    checkNotNullArgument(1, p1);
    this.p1 = p1;
    checkNotNullArgument(2, p2);
    this.p2 = p2;
    checkNotNullArgument(3, p3);
    this.p3 = p3;
    checkNotNullArgument(4, p4);
    this.p4 = p4;
  }

  /**
   * Throws only on null and lets any other value pass without effect.
   */
  public static void checkNotNullArgument(int n, Object o) {
    if (o == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + n);
    }
  }

    /** The same check, under the name the screen host calls it by. */
    public static void checkNotNull(int index, Object value) {
        checkNotNullArgument(index, value);
    }
}
