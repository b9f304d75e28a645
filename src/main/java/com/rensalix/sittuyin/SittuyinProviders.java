/*
 * Holds two javax.inject providers, each checked for null in argument order.
 */
package com.rensalix.sittuyin;

public final class SittuyinProviders {
  public final javax.inject.Provider firstProvider;

  public final javax.inject.Provider secondProvider;

  public SittuyinProviders(javax.inject.Provider first, javax.inject.Provider second) {
    requireNonNullArg(1, first);
    this.firstProvider = first;
    requireNonNullArg(2, second);
    this.secondProvider = second;
  }

  /**
   * Throws with the one-based position of the null argument; if only the second provider is null,
   * the first is already stored and the message ends in index 2.
   */
  public static void requireNonNullArg(int index, Object argument) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }
}
