/*
 * Stores two injected providers, each null-checked before it is assigned.
 */
package app.game;

/**
 * Bundles two providers into a single object; neither may be null.
 */
public final class PauseDialogFactory {
  public final javax.inject.Provider first;
  public final javax.inject.Provider second;

  public PauseDialogFactory(javax.inject.Provider first, javax.inject.Provider second) {
    checkNotNull(1, first);
    this.first = first;
    checkNotNull(2, second);
    this.second = second;
  }

  /**
   * Throws NullPointerException naming the 1-based index of the null argument.
   */
  public static void checkNotNull(int argumentIndex, Object argument) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
  }
}
