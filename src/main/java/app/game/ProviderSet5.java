package app.game;

/**
 * Bundles five providers into a single object; none of them may be null.
 */
public final class ProviderSet5 {
  public final C6.a_2 first;
  public final C6.a_2 second;
  public final C6.a_2 third;
  public final C6.a_2 fifth;
  public final C6.a_2 fourth;

  /**
   * Checks run in argument order, so the reported index (1 to 5) is that of the first null
   * argument.
   */
  public ProviderSet5(C6.a_2 first, C6.a_2 second, C6.a_2 third, C6.a_2 fourth,
      C6.a_2 fifth) {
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
   * Throws NullPointerException with a message built from argumentIndex and the text below.
   */
  public static void checkNotNull(int argumentIndex, Object argument) {
    if (argument == null) {
      throw new NullPointerException(androidx.fragment.app.x0_2.m(argumentIndex,
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
