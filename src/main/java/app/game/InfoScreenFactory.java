/*
 * Stores five injected providers, null-checking each in argument order so that the first null
 * argument stops construction before later ones are checked.
 */
package app.game;

/**
 * Bundles five providers into a single object; none of them may be null.
 */
public final class InfoScreenFactory {
  public final javax.inject.Provider first;
  public final javax.inject.Provider second;
  public final javax.inject.Provider third;
  public final javax.inject.Provider fifth;
  public final javax.inject.Provider fourth;

  public InfoScreenFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth,
      javax.inject.Provider fifth) {
    checkNotNull(1, first);
    this.first = first;
    checkNotNull(2, second);
    this.second = second;
    checkNotNull(3, third);
    this.third = third;
    checkNotNull(4, fourth);
    this.fourth = fourth;
    checkNotNull(5, fifth);
    this.fifth = fifth;
  }

  /**
   * Throws NullPointerException carrying the 1-based position, for example index 4 when the fourth
   * provider is null. A non-null argument returns with no effect.
   */
  public static void checkNotNull(int argumentIndex, Object argument) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
  }
}
