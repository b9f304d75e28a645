/*
 * Marks a gRPC trusted ASCII marshaller and declares no members of its own.
 */
package app.rpc;

import io.grpc.InternalMetadata;

public interface Target extends InternalMetadata.TrustedAsciiMarshaller {
}
