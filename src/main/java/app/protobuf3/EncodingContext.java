package app.protobuf3;

import encoders.FieldDescriptor;

/**
 * The field a ValueEncoder writes to, and whether a default value is skipped.
 */
public final class EncodingContext {
    public final ProtobufDataEncoder encoder;
    public boolean inNested;
    public FieldDescriptor descriptor;
    public boolean skipDefault;

    public EncodingContext(ProtobufDataEncoder encoder) {
        this.encoder = encoder;
    }
}
