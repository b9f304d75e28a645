/*
 * Holds fifteen injected providers, each null-checked in argument order before assignment, so
 * construction stops at the first null one.
 */
package app.game;

import javax.inject.Provider;


public final class ProfileScreenFactory {
  public final Provider p1;
  public final Provider p2;
  public final Provider p3;
  public final Provider p4;
  public final Provider p5;
  public final Provider p6;
  public final Provider p7;
  public final Provider p8;
  public final Provider p9;
  public final Provider p10;
  public final Provider p11;
  public final Provider p12;
  public final Provider p13;
  public final Provider p14;
  public final Provider p15;

  public ProfileScreenFactory(
      Provider p1,
      Provider p2,
      Provider p3,
      Provider p4,
      Provider p5,
      Provider p6,
      Provider p7,
      Provider p8,
      Provider p9,
      Provider p10,
      Provider p11,
      Provider p12,
      Provider p13,
      Provider p14,
      Provider p15) {
    // The checks run in order, so if arguments 4 and 9 are both null, the exception names index 4.
    checkNotNullArgument(1, p1);
    this.p1 = p1;
    checkNotNullArgument(2, p2);
    this.p2 = p2;
    checkNotNullArgument(3, p3);
    this.p3 = p3;
    checkNotNullArgument(4, p4);
    this.p4 = p4;
    checkNotNullArgument(5, p5);
    this.p5 = p5;
    checkNotNullArgument(6, p6);
    this.p6 = p6;
    checkNotNullArgument(7, p7);
    this.p7 = p7;
    checkNotNullArgument(8, p8);
    this.p8 = p8;
    checkNotNullArgument(9, p9);
    this.p9 = p9;
    checkNotNullArgument(10, p10);
    this.p10 = p10;
    checkNotNullArgument(11, p11);
    this.p11 = p11;
    checkNotNullArgument(12, p12);
    this.p12 = p12;
    checkNotNullArgument(13, p13);
    this.p13 = p13;
    checkNotNullArgument(14, p14);
    this.p14 = p14;
    checkNotNullArgument(15, p15);
    this.p15 = p15;
  }

  /**
   * Throws a NullPointerException whose message ends with the 1-based index n. Non-null values
   * pass without effect.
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
