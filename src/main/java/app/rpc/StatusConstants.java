/*
 * Re-exports two gRPC status metadata keys: SUCCESS holds the status code key and FAILURE the
 * message key.
 */
package app.rpc;

import io.grpc.InternalStatus;
import io.grpc.Metadata.Key;

/**
 * Shared status metadata keys.
 */
public abstract class StatusConstants {

  public static final Key SUCCESS =
      InternalStatus.CODE_KEY;

  public static final Key FAILURE =
      InternalStatus.MESSAGE_KEY;
}
