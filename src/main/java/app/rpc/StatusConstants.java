package app.rpc;

/**
 * Shared status metadata keys.
 */
public abstract class StatusConstants {

  /**
   * These reuse the Status2 code and message keys rather than defining new ones.
   */
  public static final Key SUCCESS =
      Status2.CODE_KEY;

  public static final Key FAILURE =
      Status2.MESSAGE_KEY;
}
