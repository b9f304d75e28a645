package encoderimpl;

import java.io.IOException;
import java.util.Map;

import app.protobuf3.ProtobufDataEncoder;

import encoders.ObjectEncoder;
import encoders.ProtoEncoderContext;

/**
 * Kind 1 encodes a map entry as a nested message: its key as field 1, its value as field 2.
 */
public final class IntegerEncoder implements ObjectEncoder {
    public final int kind;

    public IntegerEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, ProtoEncoderContext context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        context.encodeObject(ProtobufDataEncoder.KEY_DESCRIPTOR, entry.getKey());
        context.encodeObject(ProtobufDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
    }
}
