/*
 * A standalone null guard that throws a NullPointerException naming the 1-based argument index.
 */
package app.game;

public final class NullCheckUtil {
  public static void checkNotNullArgument(int n, Object o) {
    if (o == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + n);
    }
  }
}
