package app.protobuf3;

/**
 * A field's protobuf tag.
 */
public final class ProtobufImpl implements Protobuf {
    public final int tag;

    public ProtobufImpl(int tag) {
        this.tag = tag;
    }
}
