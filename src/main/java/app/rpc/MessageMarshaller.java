package app.rpc;

/**
 * Marks a marshaller of protobuf-lite messages (ProtoMessageWrapper).
 */
public interface MessageMarshaller {
}
